package state

interface StateHolder
