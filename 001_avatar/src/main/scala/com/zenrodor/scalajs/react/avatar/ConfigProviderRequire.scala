package com.zenrodor.scalajs.react.avatar

import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport

/**
 * Whole module namespace import; ConfigProvider renders this object as the component.
 */
@js.native
@JSImport("antd/lib/avatar/avatar", JSImport.Namespace)
object ConfigProviderRequire extends js.Any
