/*
 * Builds a React element for the sparkline gradient component from Scala fields. apply copies each
 * field onto a JS props object and passes it to a JsComponent wrapping the native import. The
 * companion's implicit conversion lets the case class stand where a VdomNode is expected.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react.{Children, JsComponent}
import japgolly.scalajs.react.vdom.html_<^._

import scala.scalajs.js
import scala.scalajs.js.`|`
import scala.scalajs.js.UndefOr

case class LinearGradient(id: String,
                          from: UndefOr[String] = js.undefined,
                          to: UndefOr[String] = js.undefined,
                          fromOffset: UndefOr[String] = js.undefined,
                          fromOpacity: UndefOr[Int] = js.undefined,
                          toOffset: UndefOr[String] = js.undefined,
                          toOpacity: UndefOr[Int] = js.undefined,
                          rotate: UndefOr[String | Int] = js.undefined,
                          transform: UndefOr[String] = js.undefined) {

  def apply() = {
    // Only defined optional values are passed on as props
    val props = js.Dynamic.literal("id" -> id)
    from.foreach(v => props.updateDynamic("from")(v))
    to.foreach(v => props.updateDynamic("to")(v))
    fromOffset.foreach(v => props.updateDynamic("fromOffset")(v))
    fromOpacity.foreach(v => props.updateDynamic("fromOpacity")(v))
    toOffset.foreach(v => props.updateDynamic("toOffset")(v))
    toOpacity.foreach(v => props.updateDynamic("toOpacity")(v))
    // rotate is a String-or-Int union, so matching on Any sends each value on as its own JS type:
    // 45 stays a number and "45deg" stays a string.
    rotate.foreach(v => props.updateDynamic("rotate")((v: Any) match {
      case s: String => s: js.Any
      case i: Int => i: js.Any
    }))
    transform.foreach(v => props.updateDynamic("transform")(v))
    // Every apply call wraps the component again, with props as js.Object and no children.
    val f = JsComponent[js.Object, Children.None, Null](LinearGradientRequire)
    f(props)
  }
}

object LinearGradient {
  implicit def toVdomNode(l: LinearGradient): VdomNode =
    l.apply()
}
