package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the VerticalReferenceLine export of the @data-ui/sparkline module.
 */
@js.native
@JSImport("@data-ui/sparkline", "VerticalReferenceLine")
object VerticalReferenceLineRequire extends js.Any
