package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the react-sparklines LinearGradient export, which JsComponent below wraps.
 */
@js.native
@JSImport("react-sparklines", "LinearGradient")
object LinearGradientRequire extends js.Any
