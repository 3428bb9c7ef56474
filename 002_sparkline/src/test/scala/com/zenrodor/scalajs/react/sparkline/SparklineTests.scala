/*
 * Checks the Sparkline facade and its child components by rendering charts and reading the svg
 * attributes they produce. Most tests draw the same 120 by 60 chart over 1, 2, 3 with a zero
 * margin. That way each expected coordinate can be worked out by hand from the value's place
 * between the data's minimum and maximum. attrs collects one attribute from every match, and mouse
 * dispatches events that React's handlers can see. Check.run runs the tests in order.
 */
package com.zenrodor.scalajs.react.sparkline

import com.zenrodor.scalajs.react.testkit.Check._
import japgolly.scalajs.react.Callback
import japgolly.scalajs.react.vdom.html_<^._
import org.scalajs.dom.raw.{Element, MouseEvent, MouseEventInit}

import scala.scalajs.concurrent.JSExecutionContext.Implicits.queue
import scala.scalajs.js
import scala.scalajs.js.|

object SparklineTests {
  private val data = js.Array(1.0, 2.0, 3.0)
  /**
   * All four sides are set to 0, so points are placed in the svg's own coordinates with no offset
   * from the library's default margin.
   */
  private val noMargin = Margin(top = 0, right = 0, bottom = 0, left = 0)

  /** A 120 by 60 sparkline over 1, 2, 3 with no margin: the points fall at x 0, 60, 120 and y 60, 30, 0. */
  private def chart(children: VdomNode*) =
    Sparkline(ariaLabel = "chart", data = data, margin = noMargin, width = 120, height = 60)(children: _*)

  /**
   * Returns the named attribute of each element matching selector, in document order, so one Seq
   * can cover several charts.
   */
  private def attrs(c: Element, selector: String, name: String): Seq[String] = {
    val found = c.querySelectorAll(selector)
    (0 until found.length).map(found(_).asInstanceOf[Element].getAttribute(name))
  }

  private def mouse(target: Element, kind: String): Unit =
    // React handles events by delegating them from an ancestor, so the event must bubble to reach
    // the component's handlers.
    target.dispatchEvent(new MouseEvent(kind, js.Dynamic.literal(bubbles = true).asInstanceOf[MouseEventInit]))

  /**
   * Asks for every data point, so one circle is drawn per value.
   */
  private val all = PointSeries(points = js.Array[Int | String]("all"))

  def main(args: Array[String]): Unit = run(
    "a Sparkline draws an svg with its label and size, inside its margin or the library's" -> (() =>
      render(<.div(Sparkline(ariaLabel = "sales", data = data, margin = Margin(top = 5, left = 10), width = 120, height = 60),
                   Sparkline(ariaLabel = "no margin", data = data, margin = null, width = 120, height = 60))).map { c =>
        expect(attrs(c, "svg", "aria-label") == Seq("sales", "no margin"), c.innerHTML)
        expect(attrs(c, "svg", "width") == Seq("120", "120") && attrs(c, "svg", "height") == Seq("60", "60"), c.innerHTML)
        // margin = null leaves the margin to the library, whose default offset is 16 on both axes.
        expect(attrs(c, "svg > g", "transform") == Seq("translate(10, 5)", "translate(16, 16)"), c.innerHTML)
      }),

    "valueAccessor, min and max change where the points fall" -> (() =>
      render(<.div(chart(all),
                   Sparkline(ariaLabel = "negated", data = data, margin = noMargin, width = 120, height = 60,
                             valueAccessor = (d: Double) => -d)(all),
                   Sparkline(ariaLabel = "0 to 4", data = data, margin = noMargin, width = 120, height = 60,
                             min = 0, max = 4)(all))).map { c =>
        // There are three charts of three circles each. Plain: 1, 2 and 3 map to y 60, 30 and 0.
        // Negated: -1 is the maximum at 0 and -3 the minimum at 60. With min 0 and max 4, y = 60 -
        // v / 4 * 60, so 1, 2 and 3 give 45, 30 and 15.
        expect(attrs(c, "circle", "cy") == Seq("60", "30", "0", "0", "30", "60", "45", "30", "15"), c.innerHTML)
      }),

    "a BandLine spans the inner quartiles, or a Band's points" -> (() =>
      render(chart(BandLine(band = "innerquartiles", fill = "red"),
                   BandLine(band = Band(fromX = 1, fromY = 2, toY = 3), fill = "blue"))).map { c =>
        // The attributes are flattened in the order x, y, width, height.
        val band = (fill: String) => Seq("x", "y", "width", "height").flatMap(attrs(c, s"rect[fill=$fill]", _))
        // The band spans the full width, and y 15 to 45 is values 2.5 down to 1.5 on this scale.
        expect(band("red") == Seq("0", "15", "120", "30"), c.innerHTML)
        // The band starts at index 1 (x 60) and, with toX unset, stretches to the right edge at
        // 120. It runs from value 3 at y 0 down to value 2 at y 30.
        expect(band("blue") == Seq("60", "0", "60", "30"), c.innerHTML)
      }),

    "a HorizontalReferenceLine stands at the mean or a number, with its label" -> (() =>
      render(chart(HorizontalReferenceLine(reference = "mean", stroke = "red"),
                   HorizontalReferenceLine(reference = 1, stroke = "blue", renderLabel = (v: Double) => s"at $v"))).map { c =>
        // The mean of 1, 2 and 3 is 2, at y 30; the value 1 is the minimum, at the bottom (60).
        expect(attrs(c, "line[stroke=red]", "y1") == Seq("30") && attrs(c, "line[stroke=blue]", "y1") == Seq("60"), c.innerHTML)
        // Only the blue line has a renderLabel, and Scala.js prints 1.0 as "1", so the chart's
        // whole text is "at 1".
        expect(c.textContent == "at 1", c.innerHTML)
      }),

    "a VerticalReferenceLine stands at an index" -> (() =>
      render(chart(VerticalReferenceLine(reference = 2, stroke = "red"))).map { c =>
        // Index 2 is the last point, at the right edge.
        expect(attrs(c, "line[stroke=red]", "x1") == Seq("120"), c.innerHTML)
      }),

    "a LinearGradient takes its rotation as a number or a String" -> (() =>
      render(chart(LinearGradient(id = "number", from = "red", to = "blue", rotate = 45),
                   LinearGradient(id = "string", rotate = "30"))).map { c =>
        expect(attrs(c, "linearGradient", "id") == Seq("number", "string"), c.innerHTML)
        // A numeric rotate and a String rotate both end up in rotate(...).
        expect(attrs(c, "linearGradient", "gradientTransform") == Seq("rotate(45)", "rotate(30)"), c.innerHTML)
      }),

    "a PointSeries draws the points asked for, styled by functions of value and index" -> (() =>
      render(chart(PointSeries(points = js.Array[Int | String]("min", 1),
                               fill = (v: Double, i: Int) => if (v > 1) "red" else "blue",
                               size = (_: Double, i: Int) => i + 3,
                               stroke = (_: Double, i: Int) => s"#00000$i"))).map { c =>
        // "min" picks index 0 (value 1, x 0) and 1 picks index 1 (value 2, x 60).
        expect(attrs(c, "circle", "cx") == Seq("0", "60"), c.innerHTML)
        // Value 1 fails v > 1 and gets blue, while value 2 gets red; the radius is index + 3.
        expect(attrs(c, "circle", "fill") == Seq("blue", "red") && attrs(c, "circle", "r") == Seq("3", "4"), c.innerHTML)
        expect(attrs(c, "circle", "stroke") == Seq("#000000", "#000001"), c.innerHTML)
      }),

    "a Sparkline with no data draws an empty svg" -> (() =>
      render(Sparkline(ariaLabel = "empty", width = 120, height = 60)(all)).map { c =>
        expect(c.querySelector("svg") != null && c.querySelector("circle") == null, c.innerHTML)
      }),

    "mouse moves over a Sparkline's bars and a PointSeries' dots, and mouse leaves, run the handlers" -> { () =>
      val seen = js.Array[String]()
      val bar: Sparkline.OnMouseMove = (_, values, value, color) => Callback(seen.push(s"bar ${values.mkString(" ")} $value $color"))
      val left: Sparkline.OnMouseLeave = (_, values, value, color) => Callback(seen.push(s"left ${values.length} $value $color"))
      val dot: PointSeries.OnMouseMove = (_, _, value, color) => Callback(seen.push(s"dot $value $color"))
      render(Sparkline(ariaLabel = "chart", data = data, width = 120, height = 60, onMouseMove = bar, onMouseLeave = left)(
        PointSeries(points = js.Array[Int | String]("max"), fill = "red", onMouseMove = dot))).map { c =>
        // Going by the expectation, the second transparent rect passes the data, its value 2 and
        // the colour "transparent" to the handler.
        mouse(c.querySelectorAll("rect[fill=transparent]")(1).asInstanceOf[Element], "mousemove")
        mouse(c.querySelector("circle"), "mousemove")
        // React builds onMouseLeave from native mouseout events. The leave handler then gets an
        // empty array, NaN and null.
        mouse(c.querySelectorAll("rect[fill=transparent]")(0).asInstanceOf[Element], "mouseout")
        // seen keeps the handlers' calls in dispatch order: bar, then dot, then leave.
        expect(seen.toSeq == Seq("bar 1 2 3 2 transparent", "dot 3 red", "left 0 NaN null"), seen.mkString(", "))
      }
    }
  )
}
