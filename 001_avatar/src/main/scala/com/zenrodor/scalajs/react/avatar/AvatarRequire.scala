/*
 * Imports react-avatar's default export as an opaque JavaScript value.
 */
package com.zenrodor.scalajs.react.avatar

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

@js.native
@JSImport("react-avatar", JSImport.Default)
object AvatarRequire extends js.Any
