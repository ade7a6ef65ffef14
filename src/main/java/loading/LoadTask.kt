package loading

interface LoadTask
