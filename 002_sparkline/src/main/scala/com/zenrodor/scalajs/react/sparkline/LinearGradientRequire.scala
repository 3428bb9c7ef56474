package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the @data-ui/sparkline LinearGradient export, which JsComponent below wraps.
 */
@js.native
@JSImport("@data-ui/sparkline", "LinearGradient")
object LinearGradientRequire extends js.Any
