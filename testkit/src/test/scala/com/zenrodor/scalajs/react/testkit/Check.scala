package com.zenrodor.scalajs.react.testkit

import japgolly.scalajs.react.ReactDOM
import japgolly.scalajs.react.vdom.VdomElement
import org.scalajs.dom.document
import org.scalajs.dom.raw.Element

import scala.concurrent.{Future, Promise}
import scala.scalajs.concurrent.JSExecutionContext.Implicits.queue
import scala.scalajs.js
import scala.scalajs.js.annotation.JSImport
import scala.util.{Failure, Success, Try}

@js.native
@JSImport("fs", JSImport.Namespace)
object FS extends js.Object {
  def existsSync(path: String): Boolean = js.native
  def readFileSync(path: String, encoding: String): String = js.native
  def writeFileSync(path: String, data: String): Unit = js.native
  def mkdirSync(path: String, options: js.Object): Unit = js.native
}

/**
 * Runs a module's tests one after another in node, with jsdom's document, and prints the run's tally. Node is
 * given the tally file and the Maven run's timestamp: the modules of one run add up their counts there.
 */
object Check {
  type Test = (String, () => Future[Unit])

  private val rendered = js.Array[Element]()

  /** Renders into a new element of the document, then lets the components' timers (react-avatar's) run. */
  def render(element: VdomElement): Future[Element] = {
    val container = document.body.appendChild(document.createElement("div")).asInstanceOf[Element]
    rendered.push(container)
    element.renderIntoDOM(container)
    ticks(30).map(_ => container)
  }

  def ticks(n: Int): Future[Unit] =
    if (n == 0) Future.unit
    else {
      val p = Promise[Unit]()
      js.timers.setTimeout(0)(p.success(()))
      p.future.flatMap(_ => ticks(n - 1))
    }

  def expect(ok: Boolean, what: => String): Unit = if (!ok) throw new Exception(what)

  def run(tests: Test*): Unit = {
    val outcomes = tests.foldLeft(Future.successful(List.empty[Boolean])) { case (done, (name, body)) =>
      done.flatMap { results =>
        Future.fromTry(Try(body())).flatten.transform { outcome =>
          rendered.foreach(ReactDOM.unmountComponentAtNode(_))
          rendered.clear()
          outcome match {
            case Success(_) => println(s"ok   $name")
            case Failure(e) => println(s"FAIL $name: ${e.getMessage}")
          }
          Success(outcome.isSuccess :: results)
        }
      }
    }
    outcomes.foreach { results =>
      val argv = js.Dynamic.global.process.argv.asInstanceOf[js.Array[String]]
      val (tally, stamp) = (argv(2), argv(3))
      val before = if (FS.existsSync(tally)) FS.readFileSync(tally, "utf8").split(" ") else Array("")
      val (passed, failed) = (results.count(identity), results.count(!_))
      val (allPassed, allFailed) =
        if (before(0) == stamp) (before(1).toInt + passed, before(2).toInt + failed) else (passed, failed)
      FS.mkdirSync(tally.substring(0, tally.lastIndexOf('/')), js.Dynamic.literal(recursive = true))
      FS.writeFileSync(tally, s"$stamp $allPassed $allFailed")
      println(s"$allPassed passed, $allFailed failed")
      // React's scheduler keeps node alive, so the run ends here.
      js.Dynamic.global.process.exit(if (failed == 0) 0 else 1)
    }
  }
}
