package channel

interface MethodResult
