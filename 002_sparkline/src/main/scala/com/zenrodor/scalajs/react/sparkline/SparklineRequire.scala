package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the Sparkline named export from the @data-ui/sparkline module.
 */
@js.native
@JSImport("@data-ui/sparkline", "Sparkline")
object SparklineRequire extends js.Any
