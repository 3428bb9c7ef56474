package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Binds the VerticalReferenceLine export of the react-sparklines module.
 */
@js.native
@JSImport("react-sparklines", "VerticalReferenceLine")
object VerticalReferenceLineRequire extends js.Any
