/*
 * Checks the Avatar and ConfigProvider facades against the DOM that react-avatar produces. Each
 * test renders a tree through Check.render, waits on the returned Future and calls expect with a
 * condition and the HTML to show if it fails. Check.run takes the tests as name and thunk pairs
 * and runs them one after another, unmounting each test's containers before the next starts.
 */
package com.zenrodor.scalajs.react.avatar

import com.zenrodor.scalajs.react.testkit.Check._
import japgolly.scalajs.react.Callback
import japgolly.scalajs.react.vdom.html_<^._
import org.scalajs.dom.raw.HTMLElement

import scala.scalajs.concurrent.JSExecutionContext.Implicits.queue
import scala.scalajs.js

object AvatarTests {
  def main(args: Array[String]): Unit = run(
    "an Avatar shows the initials of a person's name" -> (() =>
      render(<.div(Avatar(name = "Ada Lovelace"))).map { c =>
        // Initials come from the first letters of the name's words, so "Ada Lovelace" gives "AL".
        expect(c.textContent == "AL", c.innerHTML)
      }),

    "size, round (Boolean or String) and maxInitials reach the avatar" -> (() =>
      render(<.div(Avatar(name = "Ada King Lovelace", size = 40, round = true, maxInitials = 2),
                   Avatar(name = "Alan Turing", round = "8px"))).map { c =>
        val avatars = c.querySelectorAll(".sb-avatar")
        // querySelectorAll returns matches in document order, so index 0 is the three-word avatar.
        val (first, second) = (avatars(0).asInstanceOf[HTMLElement], avatars(1).asInstanceOf[HTMLElement])
        // round = true gives a radius of "100%", and size 40 gives a width of "40px".
        expect(first.style.width == "40px" && first.style.borderRadius == "100%", first.outerHTML)
        // maxInitials = 2 keeps only the first two of the three words' initials.
        expect(first.textContent == "AK", first.outerHTML)
        // A String round is passed through as the border radius itself.
        expect(second.style.borderRadius == "8px", second.outerHTML)
      }),

    "an Avatar with a src shows that image" -> (() =>
      render(<.div(Avatar(name = "Ada Lovelace", src = "ada.png"))).map { c =>
        val img = c.querySelector("img")
        expect(img != null && img.getAttribute("src") == "ada.png", c.innerHTML)
      }),

    "a click on an Avatar runs its onClick Callback" -> { () =>
      // The Callback only counts when React invokes it, so clicks stays 0 unless the click reaches
      // the handler.
      var clicks = 0
      render(<.div(Avatar(name = "Ada Lovelace", onClick = Callback(clicks += 1)))).map { c =>
        c.querySelector(".sb-avatar").asInstanceOf[HTMLElement].click()
        expect(clicks == 1, s"$clicks clicks")
      }
    },

    "the Avatars inside a ConfigProvider take their backgrounds from its colours" -> (() =>
      render(ConfigProvider(colors = js.Array("#123456", "#654321"))(
               <.div(Avatar(name = "Ada Lovelace"), Avatar(name = "Alan Turing")))).map { c =>
        val texts = c.querySelectorAll(".sb-avatar__text")
        // Sorting makes the check pass whichever name gets which colour; #123456 is rgb(18, 52,
        // 86) and #654321 is rgb(101, 67, 33).
        val backgrounds = (0 until texts.length).map(texts(_).asInstanceOf[HTMLElement].style.background)
        expect(backgrounds.sorted == Seq("rgb(101, 67, 33)", "rgb(18, 52, 86)"), backgrounds.mkString(", "))
      }),

    "an Avatar with no field set renders the default icon" -> (() =>
      render(<.div(Avatar())).map { c =>
        // With no name or src, the avatar falls back to its icon variant.
        expect(c.querySelector(".sb-avatar--icon") != null, c.innerHTML)
      })
  )
}
