package app.bridge

interface Session
