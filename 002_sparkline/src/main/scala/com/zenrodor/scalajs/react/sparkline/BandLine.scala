/*
 * Wraps the BandLine component imported from "@data-ui/sparkline" as a case class whose apply
 * turns the set fields into a props object and renders the component, while an implicit conversion
 * lets a BandLine sit wherever a VdomNode is expected.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react._
import japgolly.scalajs.react.vdom.html_<^._
import scala.scalajs.js
import scala.scalajs.js.|
import scala.scalajs.js.annotation._

case class BandLine(band: js.UndefOr[String | Band] = js.undefined, 
                    fill: js.UndefOr[String] = js.undefined, 
                    fillOpacity: js.UndefOr[Double] = js.undefined,
                    stroke: js.UndefOr[String] = js.undefined, 
                    strokeWidth: js.UndefOr[Int] = js.undefined) {

  def apply() = {
    // Only defined fields are copied into the props object
    val props = js.Dynamic.literal()

    band.foreach { b => 
      // The String | Band union is matched on its runtime type, so a String passes through
      // unchanged and a Band goes in as its toJS form.
      props.updateDynamic("band")((b: Any) match {
        case v: String => v
        case v: Band => v.toJS
      })
    }
    fill.foreach { v => props.updateDynamic("fill")(v) }
    fillOpacity.foreach { v => props.updateDynamic("fillOpacity")(v) }
    stroke.foreach { v => props.updateDynamic("stroke")(v) }
    strokeWidth.foreach { v => props.updateDynamic("strokeWidth")(v) }

    // The component is wrapped anew on each apply call and takes no children.
    val f = JsComponent[js.Object, Children.None, Null](BandLineRequire)
    f(props)
  }
}

object BandLine {
  implicit def toVdomNode(b: BandLine): VdomNode =
    b.apply()
}

@js.native
@JSImport("@data-ui/sparkline", "BandLine")
object BandLineRequire extends js.Any
