package com.zenrodor.scalajs.react.sparkline

import scala.scalajs.js

/**
 * A Sparkline's margin; the library fills the sides left unset with its own defaults.
 */
case class Margin(top: js.UndefOr[Int] = js.undefined,
                  right: js.UndefOr[Int] = js.undefined,
                  bottom: js.UndefOr[Int] = js.undefined,
                  left: js.UndefOr[Int] = js.undefined) {

  def toJS: js.Object = {
    // Only the sides that are set become keys
    val m = js.Dynamic.literal()
    top.foreach(v => m.updateDynamic("top")(v))
    right.foreach(v => m.updateDynamic("right")(v))
    bottom.foreach(v => m.updateDynamic("bottom")(v))
    left.foreach(v => m.updateDynamic("left")(v))
    m
  }
}
