package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js

/**
 * A band for BandLine, from one point to another: x is an index into the data, y a value. A coordinate
 * left unset stretches the band to that edge of the chart.
 */
case class Band(fromX: js.UndefOr[Int] = js.undefined,
                fromY: js.UndefOr[Double] = js.undefined,
                toX: js.UndefOr[Int] = js.undefined,
                toY: js.UndefOr[Double] = js.undefined) {

  def toJS: js.Object = {
    // Only the coordinates that are set become keys
    def point(x: js.UndefOr[Int], y: js.UndefOr[Double]) = {
      val p = js.Dynamic.literal()
      x.foreach(v => p.updateDynamic("x")(v))
      y.foreach(v => p.updateDynamic("y")(v))
      p
    }
    js.Dynamic.literal("from" -> point(fromX, fromY), "to" -> point(toX, toY))
  }
}
