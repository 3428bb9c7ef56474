package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the Sparklines named export from the react-sparklines module.
 */
@js.native
@JSImport("react-sparklines", "Sparklines")
object SparklineRequire extends js.Any
