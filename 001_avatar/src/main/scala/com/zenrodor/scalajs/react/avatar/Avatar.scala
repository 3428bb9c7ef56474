/*
 * Wraps the default export of the react-avatar package as a scalajs-react component. An Avatar
 * holds optional props; apply copies only the defined ones into a plain JS object, then renders
 * the imported component with it. The companion's implicit conversion calls apply wherever a
 * TagMod is expected.
 */
package com.zenrodor.scalajs.react.avatar

import japgolly.scalajs.react.{Callback, Children, JsComponent}

import scala.language.implicitConversions
import japgolly.scalajs.react.vdom.html_<^._

import scala.scalajs.js
import scala.scalajs.js.|

case class Avatar (className: js.UndefOr[String] = js.undefined,
                   email: js.UndefOr[String] = js.undefined,
                   md5Email: js.UndefOr[String] = js.undefined,
                   facebookId: js.UndefOr[String] = js.undefined,
                   twitterHandle: js.UndefOr[String] = js.undefined,
                   instagramId: js.UndefOr[String] = js.undefined,
                   googleId: js.UndefOr[String] = js.undefined,
                   skypeId: js.UndefOr[String] = js.undefined,
                   name: js.UndefOr[String] = js.undefined,
                   maxInitials: js.UndefOr[Int | Float] = js.undefined,
                   value: js.UndefOr[String] = js.undefined,
                   color: js.UndefOr[String] = js.undefined,
                   fgColor: js.UndefOr[String] = js.undefined,
                   size: js.UndefOr[Int] = js.undefined,
                   textSizeRatio: js.UndefOr[Int | Float] = js.undefined,
                   round: js.UndefOr[Boolean | String] = js.undefined,
                   src: js.UndefOr[String] = js.undefined,
                   style: js.UndefOr[js.Object] = js.undefined,
                   unstyled: js.UndefOr[Boolean] = js.undefined,
                   onClick: js.UndefOr[Callback] = js.undefined) {

  /**
   * Builds a fresh props object on each call. Undefined fields are left off the object entirely
   * rather than set to undefined.
   */
  def apply() = {
    val props = js.Dynamic.literal()
    className.foreach(className => props.updateDynamic("className")(className))
    email.foreach(email => props.updateDynamic("email")(email))
    md5Email.foreach(md5Email => props.updateDynamic("md5Email")(md5Email))
    facebookId.foreach(facebookId => props.updateDynamic("facebookId")(facebookId))
    twitterHandle.foreach(twitterHandle => props.updateDynamic("twitterHandle")(twitterHandle))
    instagramId.foreach(instagramId => props.updateDynamic("instagramId")(instagramId))
    googleId.foreach(googleId => props.updateDynamic("googleId")(googleId))
    skypeId.foreach(skypeId => props.updateDynamic("skypeId")(skypeId))
    name.foreach(name => props.updateDynamic("name")(name))
    // The Int | Float union is widened to Any and matched back to a concrete type so it can be
    // passed as a js.Any; for example, 3 is passed on as the number 3.
    maxInitials.foreach(maxInitials => props.updateDynamic("maxInitials")((maxInitials: Any) match {
      case i: Int => i: js.Any
      case f: Float => f: js.Any
    }))
    value.foreach(value => props.updateDynamic("value")(value))
    color.foreach(color => props.updateDynamic("color")(color))
    fgColor.foreach(fgColor => props.updateDynamic("fgColor")(fgColor))
    size.foreach(size => props.updateDynamic("size")(size))
    textSizeRatio.foreach(textSizeRatio => props.updateDynamic("textSizeRatio")((textSizeRatio: Any) match {
      case i: Int => i: js.Any
      case f: Float => f: js.Any
    }))
    // Same unwrapping for round, which holds either a Boolean or a String.
    round.foreach(round => props.updateDynamic("round")((round: Any) match {
      case b: Boolean => b: js.Any
      case s: String => s: js.Any
    }))
    src.foreach(src => props.updateDynamic("src")(src))
    style.foreach(style => props.updateDynamic("style")(style))
    unstyled.foreach(unstyled => props.updateDynamic("unstyled")(unstyled))
    // Callback is a Scala value, so toJsFn turns it into a JavaScript function the component can
    // call on click.
    onClick.foreach(onClick => props.updateDynamic("onClick")(onClick.toJsFn))

  	// The props are typed as js.Object with no children and a Null instance type, because the
  	// component is driven only through the object built above.
  	val f = JsComponent[js.Object, Children.None, Null](AvatarRequire)
  	f(props)
  }
}

object Avatar {
  /**
   * Lets an Avatar be placed directly among VDOM modifiers, as in <.div(Avatar(name = "A B")).
   */
  implicit def toTagMod(a: Avatar): TagMod = a()
}
