/*
 * Wraps the JavaScript PointSeries component from the @data-ui/sparkline package as a Scala case
 * class whose optional fields become React props. Calling apply copies each defined field into a
 * dynamic props object, turns Scala functions into JavaScript functions and splits union values by
 * their runtime type. It then mounts the imported component with those props. The companion's
 * implicit conversion lets an instance stand wherever a VdomNode is expected, so the props are
 * rebuilt each time it is converted.
 */
package com.zenrodor.scalajs.react.sparkline

import japgolly.scalajs.react.Callback
import japgolly.scalajs.react.Children
import japgolly.scalajs.react.JsComponent
import japgolly.scalajs.react.ReactEvent
import org.scalajs.dom.raw.HTMLElement
import japgolly.scalajs.react.vdom.html_<^._

import scala.language.implicitConversions
import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport
import scala.scalajs.js.|

/**
 * Native handle on the module's PointSeries export, typed only as js.Any because its sole use is
 * being passed to JsComponent.
 */
@js.native
@JSImport("@data-ui/sparkline", "PointSeries")
object PointSeriesRequire extends js.Any

case class PointSeries(fill: js.UndefOr[String | PointSeries.Fill] = js.undefined,
                       fillOpacity: js.UndefOr[Double | PointSeries.FillOpacity] = js.undefined,
                       LabelComponent: js.UndefOr[HTMLElement] = js.undefined,
                       labelOffset: js.UndefOr[Int] = js.undefined,
                       labelPosition: js.UndefOr[String | PointSeries.LabelPosition] = js.undefined,
                       onMouseMove: js.UndefOr[PointSeries.OnMouseMove] = js.undefined,
                       onMouseLeave: js.UndefOr[PointSeries.OnMouseLeave] = js.undefined,
                       points: js.UndefOr[js.Array[Int | String]] = js.undefined,
                       size: js.UndefOr[Int | PointSeries.Size] = js.undefined,
                       renderLabel: js.UndefOr[PointSeries.RenderLabel] = js.undefined,
                       stroke: js.UndefOr[String | PointSeries.Stroke] = js.undefined,
                       strokeWidth: js.UndefOr[Int | PointSeries.StrokeWidth] = js.undefined) {

  def apply() = {
    // Only the fields that are defined are passed on as props
    val props = js.Dynamic.literal()
    // The union is matched as Any, with the plain value tested first; anything else is taken to be
    // the function alias, which is marked @unchecked because function parameter types are erased
    // at runtime.
    fill.foreach(v => (v: Any) match {
      case v: String => props.updateDynamic("fill")(v)
      case v: PointSeries.Fill @unchecked => props.updateDynamic("fill")(js.Any.fromFunction2(v))
    })
    fillOpacity.foreach(v => (v: Any) match {
      case v: Double => props.updateDynamic("fillOpacity")(v)
      case v: PointSeries.FillOpacity @unchecked => props.updateDynamic("fillOpacity")(js.Any.fromFunction2(v))
    })
    LabelComponent.foreach(v => props.updateDynamic("LabelComponent")(v))
    labelOffset.foreach(v => props.updateDynamic("labelOffset")(v))
    labelPosition.foreach(v => (v: Any) match {
      case v: String => props.updateDynamic("labelPosition")(v)
      case v: PointSeries.LabelPosition @unchecked => props.updateDynamic("labelPosition")(js.Any.fromFunction2(v))
    })
    // The library passes one object here, and the wrapper unpacks it into separate arguments and
    // runs the Callback synchronously; for example data [{y:1},{y:3}] reaches the handler as
    // Array(1.0, 3.0).
    onMouseMove.foreach(v => props.updateDynamic("onMouseMove")(js.Any.fromFunction1((o: js.Dynamic) =>
      v(o.event.asInstanceOf[ReactEvent], o.data.asInstanceOf[js.Array[js.Dynamic]].map(_.y.asInstanceOf[Double]),
        o.datum.y.asInstanceOf[Double], o.color.asInstanceOf[String]).runNow())))
    // Only the event is forwarded; the other arguments are filled with an empty array, NaN and
    // null, so a handler shared with onMouseMove must tolerate those values.
    onMouseLeave.foreach(v => props.updateDynamic("onMouseLeave")(js.Any.fromFunction1((e: ReactEvent) => v(e, js.Array(), Double.NaN, null).runNow())))
    points.foreach(v => props.updateDynamic("points")(v))
    size.foreach(v => (v: Any) match {
      case v: Int => props.updateDynamic("size")(v)
      case v: PointSeries.Size @unchecked => props.updateDynamic("size")(js.Any.fromFunction2(v))
    })
    // fromFunction1 is used because RenderLabel takes a single Double, unlike the two-argument
    // style callbacks.
    renderLabel.foreach(v => props.updateDynamic("renderLabel")(js.Any.fromFunction1(v)))
    stroke.foreach(v => (v: Any) match {
      case v: String => props.updateDynamic("stroke")(v)
      case v: PointSeries.Stroke @unchecked => props.updateDynamic("stroke")(js.Any.fromFunction2(v))
    })
    strokeWidth.foreach(v => (v: Any) match {
      case v: Int => props.updateDynamic("strokeWidth")(v)
      case v: PointSeries.StrokeWidth @unchecked => props.updateDynamic("strokeWidth")(js.Any.fromFunction2(v))
    })

    // No children and a Null raw mounted type: this is a stateless wrapper around the imported component, and
    // it is rebuilt on every apply.
    val f = JsComponent[js.Object, Children.None, Null](PointSeriesRequire)
    f(props)
  }
}

object PointSeries {
  /**
   * Each two-argument alias is exposed to the library through js.Any.fromFunction2 in apply.
   */
  type Fill = (Double, Int) => String
  type FillOpacity = (Double, Int) => Double
  type LabelPosition = (Double, Int) => String
  type OnMouseMove = (ReactEvent, js.Array[Double], Double, String) => Callback
  type OnMouseLeave = (ReactEvent, js.Array[Double], Double, String) => Callback
  type RenderLabel = Double => String
  type Size = (Double, Int) => Int
  type Stroke = (Double, Int) => String
  type StrokeWidth = (Double, Int) => Int

  /**
   * Each conversion calls apply, which builds a new props object and component wrapper.
   */
  implicit def toVdomNode(p: PointSeries): VdomNode = p.apply
}
