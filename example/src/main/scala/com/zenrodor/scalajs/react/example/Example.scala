package com.zenrodor.scalajs.react.example

import com.zenrodor.scalajs.react.avatar.{Avatar, ConfigProvider}
import com.zenrodor.scalajs.react.sparkline._
import japgolly.scalajs.react.vdom.html_<^._
import org.scalajs.dom.document
import org.scalajs.dom.raw.Element

import scala.scalajs.js
import scala.scalajs.js.|

/**
 * A small app that renders both libraries' components into the document (jsdom's, in node)
 * and prints the HTML once react-avatar has filled the avatars in.
 */
object Example {
  def main(args: Array[String]): Unit = {
    val page = <.div(
      ConfigProvider(colors = js.Array("#A62A21", "#0B51C1"))(<.div(Avatar(name = "Ada Lovelace", size = 40, round = true))),
      Avatar(src = "ada.png", size = 40),
      Sparkline(ariaLabel = "Weekly sales", data = js.Array(3.0, 5.0, 2.0, 8.0, 6.0), width = 200, height = 60,
                margin = Margin(top = 8, right = 8, bottom = 8, left = 8))(
        LinearGradient(id = "fade", from = "#0B51C1", to = "#ffffff", rotate = 90),
        BandLine(band = "innerquartiles", fill = "url(#fade)"),
        HorizontalReferenceLine(reference = "mean", renderLabel = (v: Double) => f"mean $v%.1f"),
        VerticalReferenceLine(reference = 3),
        PointSeries(points = js.Array[Int | String]("min", "max"), fill = "#A62A21")))

    page.renderIntoDOM(document.body.appendChild(document.createElement("div")).asInstanceOf[Element])
    js.timers.setTimeout(100) {
      println(document.body.innerHTML)
      js.Dynamic.global.process.exit(0) // React's scheduler would keep node alive
    }
  }
}
