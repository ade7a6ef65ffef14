package handlers

// Null leaves that part of the system bars as it is; dark icons suit a light bar.
class SystemStyle(
    val statusBarColor: Int?,
    val statusDarkIcons: Boolean?,
    val navigationBarColor: Int?,
    val navigationDarkIcons: Boolean?
)
