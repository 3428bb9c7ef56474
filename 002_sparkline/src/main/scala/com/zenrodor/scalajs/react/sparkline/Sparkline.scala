/*
 * Wraps a JavaScript sparkline React component for Scala.js. The case class holds typed props.
 * Calling it with children builds a plain JS props object, copying only the optional props that
 * are defined, then renders the imported component. Mouse callbacks are adapted so Scala handlers
 * get plain values, and an implicit conversion lets an instance stand in a vdom tree without
 * children.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react.vdom.html_<^._
import japgolly.scalajs.react.{Callback, Children, JsComponent, ReactEvent}

import scala.scalajs.js
import scala.scalajs.js.UndefOr

case class Sparkline(ariaLabel: String,
                     className: UndefOr[String] = js.undefined,
                     data: UndefOr[js.Array[Double]] = js.undefined,
                     height: Int,
                     margin: UndefOr[Margin] = js.undefined,
                     max: UndefOr[Double] = js.undefined,
                     min: UndefOr[Double] = js.undefined,
                     onMouseMove: UndefOr[Sparkline.OnMouseMove] = js.undefined,
                     onMouseLeave: UndefOr[Sparkline.OnMouseLeave] = js.undefined,
                     styles: UndefOr[js.Object] = js.undefined,
                     width: Int,
                     valueAccessor: UndefOr[Sparkline.ValueAccessor] = js.undefined) {

  def apply(children: VdomNode*) = {

    val p = js.Dynamic.literal()
    p.updateDynamic("ariaLabel")(ariaLabel)
    className.foreach(v => p.updateDynamic("className")(v))
    data.foreach(v => p.updateDynamic("data")(v))
    p.updateDynamic("height")(height)
    // A margin given as null is passed on as null; any other margin is converted with toJS.
    margin.foreach(v => p.updateDynamic("margin")(if (v != null) v.toJS else null))
    max.foreach(v => p.updateDynamic("max")(v))
    min.foreach(v => p.updateDynamic("min")(v))
    // The JS handler gets one object, and each data entry and the datum are reduced to their y
    // field; runNow runs the Callback at once, inside the JS event.
    onMouseMove.foreach(v => p.updateDynamic("onMouseMove")(js.Any.fromFunction1((o: js.Dynamic) =>
      v(o.event.asInstanceOf[ReactEvent], o.data.asInstanceOf[js.Array[js.Dynamic]].map(_.y.asInstanceOf[Double]),
        o.datum.y.asInstanceOf[Double], o.color.asInstanceOf[String]).runNow())))
    // Only the event arrives here, so the shared handler type is filled with an empty array, NaN
    // and null.
    onMouseLeave.foreach(v => p.updateDynamic("onMouseLeave")(js.Any.fromFunction1((e: ReactEvent) => v(e, js.Array(), Double.NaN, null).runNow())))
    styles.foreach(v => p.updateDynamic("styles")(v))
    p.updateDynamic("width")(width)
    valueAccessor.foreach(v => p.updateDynamic("valueAccessor")(js.Any.fromFunction1(v)))

    val f = JsComponent[js.Object, Children.Varargs, Null](SparklineRequire)
    f(p)(children: _*)
  }
}

object Sparkline {
  type OnMouseMove = (ReactEvent, js.Array[Double], Double, String) => Callback
  type OnMouseLeave = (ReactEvent, js.Array[Double], Double, String) => Callback
  type ValueAccessor = Double => Double

  /**
   * Applies no children, so an instance used as a TagMod renders the bare sparkline.
   */
  implicit def toTagMod(s: Sparkline): TagMod = s.apply()
}
