package model

interface ProvidedValue
