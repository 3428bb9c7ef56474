/*
 * Wraps the HorizontalReferenceLine component from the @data-ui/sparkline package as a Scala case
 * class of optional props. apply copies each defined field into a plain JavaScript object and
 * renders the imported component with it. The companion's implicit conversion lets an instance
 * stand wherever a VdomNode is expected.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react.{Children, JsComponent}
import japgolly.scalajs.react.vdom.html_<^._
import org.scalajs.dom.raw.HTMLElement

import scala.scalajs.js
import scala.scalajs.js.`|`
import scala.scalajs.js.annotation.JSImport

@js.native
@JSImport("@data-ui/sparkline", "HorizontalReferenceLine")
object HorizontalReferenceLineRequire extends js.Any

case class HorizontalReferenceLine(reference: js.UndefOr[Int | String] = js.undefined,
                                   LabelComponent: js.UndefOr[HTMLElement] = js.undefined,
                                   labelOffset: js.UndefOr[Int] = js.undefined,
                                   labelPosition: js.UndefOr[String] = js.undefined,
                                   renderLabel: js.UndefOr[HorizontalReferenceLine.RenderLabel] = js.undefined,
                                   stroke: js.UndefOr[String] = js.undefined,
                                   strokeDasharray: js.UndefOr[String] = js.undefined,
                                   strokeLinecap: js.UndefOr[String] = js.undefined,
                                   strokeWidth: js.UndefOr[Int] = js.undefined) {

  def apply() = {
    // Each undefined field is skipped, so its key is absent from the props object rather than set
    // to undefined.
    val props = js.Dynamic.literal()
    // The Int or String union has no runtime wrapper, so the cast only retypes the value for
    // updateDynamic.
    reference.foreach(v => props.updateDynamic("reference")(v.asInstanceOf[js.Any]))
    LabelComponent.foreach(v => props.updateDynamic("LabelComponent")(v))
    labelOffset.foreach(v => props.updateDynamic("labelOffset")(v))
    labelPosition.foreach(v => props.updateDynamic("labelPosition")(v))
    // The Scala function is converted to a JavaScript function, so the component can call it with
    // a Double and receive a String.
    renderLabel.foreach(v => props.updateDynamic("renderLabel")(js.Any.fromFunction1(v)))
    stroke.foreach(v => props.updateDynamic("stroke")(v))
    strokeDasharray.foreach(v => props.updateDynamic("strokeDasharray")(v))
    strokeLinecap.foreach(v => props.updateDynamic("strokeLinecap")(v))
    strokeWidth.foreach(v => props.updateDynamic("strokeWidth")(v))
    val f = JsComponent[js.Object, Children.None, Null](HorizontalReferenceLineRequire)
    f(props)
  }
}

object HorizontalReferenceLine {
  type RenderLabel = Double => String

  implicit def toVdomNode(h: HorizontalReferenceLine): VdomNode = h()
}
