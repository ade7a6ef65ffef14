// Stand-in for Flutter's accessibility semantics action enum.
package io.flutter.view

enum class f_2 { TAP, LONG_PRESS }
