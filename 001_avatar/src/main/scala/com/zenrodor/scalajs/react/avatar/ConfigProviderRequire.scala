package com.zenrodor.scalajs.react.avatar

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * The ConfigProvider named export of react-avatar; ConfigProvider renders this object as the component.
 */
@js.native
@JSImport("react-avatar", "ConfigProvider")
object ConfigProviderRequire extends js.Any
