/*
 * Wraps the sparkline library's VerticalReferenceLine JS component as a Scala case class. Every
 * prop defaults to undefined, and apply copies only the defined ones into a JS props object before
 * mounting the imported component. The implicit conversion lets an instance stand wherever a
 * VdomNode is expected.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react.vdom.html_<^._
import japgolly.scalajs.react.{Children, JsComponent}
import org.scalajs.dom.raw.HTMLElement

import scala.scalajs.js
import scala.scalajs.js.`|`

case class VerticalReferenceLine(reference: js.UndefOr[Int | String] = js.undefined,
                                 LabelComponent: js.UndefOr[HTMLElement] = js.undefined,
                                 labelOffset: js.UndefOr[Int] = js.undefined,
                                 labelPosition: js.UndefOr[String] = js.undefined,
                                 renderLabel: js.UndefOr[VerticalReferenceLine.RenderLabel] = js.undefined,
                                 stroke: js.UndefOr[String] = js.undefined,
                                 strokeDasharray: js.UndefOr[String] = js.undefined,
                                 strokeLinecap: js.UndefOr[String] = js.undefined,
                                 strokeWidth: js.UndefOr[Int] = js.undefined) {

  def apply() = {
    // Starts empty so that unset fields are left out of the props entirely rather than sent as
    // undefined keys.
    val props = js.Dynamic.literal()

    // The Int | String union is cast to js.Any, so a number or a string passes through unchanged.
    reference.foreach(v => props.updateDynamic("reference")(v.asInstanceOf[js.Any]))
    LabelComponent.foreach(v => props.updateDynamic("LabelComponent")(v))
    labelOffset.foreach(v => props.updateDynamic("labelOffset")(v))
    labelPosition.foreach(v => props.updateDynamic("labelPosition")(v))
    // Converted to a JS function so the component can call it with a Double and get a String back.
    renderLabel.foreach(v => props.updateDynamic("renderLabel")(js.Any.fromFunction1(v)))
    stroke.foreach(v => props.updateDynamic("stroke")(v))
    strokeDasharray.foreach(v => props.updateDynamic("strokeDasharray")(v))
    strokeLinecap.foreach(v => props.updateDynamic("strokeLinecap")(v))
    strokeWidth.foreach(v => props.updateDynamic("strokeWidth")(v))

    // Declared with no children and a Null raw mounted type, and rebuilt on every apply call.
    val f = JsComponent[js.Object, Children.None, Null](VerticalReferenceLineRequire)
    f(props)
  }
}

object VerticalReferenceLine {
  type RenderLabel = Double => String

  /**
   * Calls apply on each conversion, so each use builds a fresh props object and element.
   */
  implicit def toVdomNode(v: VerticalReferenceLine): VdomNode = v.apply()
}
