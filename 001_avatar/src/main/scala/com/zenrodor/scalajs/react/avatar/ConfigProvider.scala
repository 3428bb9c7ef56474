package com.zenrodor.scalajs.react.avatar

import japgolly.scalajs.react.{Children, JsComponent}
import japgolly.scalajs.react.vdom.html_<^._

import scala.scalajs.js

case class ConfigProvider(colors: js.UndefOr[js.Array[String]] = js.undefined,
													cache: js.UndefOr[js.Object] = js.undefined,
													avatarRedirectUrl: js.UndefOr[String] = js.undefined) {
	def apply(children: VdomNode*) = {
		// Only defined fields are copied into the props object
		val p = js.Dynamic.literal()
		colors.foreach(v => p.updateDynamic("colors")(v))
		cache.foreach(v => p.updateDynamic("cache")(v))
		avatarRedirectUrl.foreach(v => p.updateDynamic("avatarRedirectUrl")(v))

		// Props stay an untyped js.Object; the children are the avatars it configures.
		val f = JsComponent[js.Object, Children.Varargs, Null](ConfigProviderRequire)
		f(p)(children: _*)
	}
}

object ConfigProvider {
	/**
	 * Implicit conversion lets a ConfigProvider value sit directly among VDOM children, rendering
	 * it via apply.
	 */
	implicit def toTagMod(c: ConfigProvider): TagMod = c.apply()
}
