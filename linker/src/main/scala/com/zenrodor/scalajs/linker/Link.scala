package com.zenrodor.scalajs.linker

import java.io.File
import java.nio.file.{Files, Path, Paths}

import org.scalajs.linker.{PathIRContainer, PathOutputDirectory, StandardImpl}
import org.scalajs.linker.interface.{ModuleInitializer, ModuleKind, StandardConfig}
import org.scalajs.logging.{Level, ScalaConsoleLogger}

import scala.concurrent.Await
import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration.Duration

/**
 * Links a module's Scala.js classpath into a CommonJS main.js that runs the main method of one object.
 * Arguments: the classpath, the object's name, the output folder.
 */
object Link {
  def main(args: Array[String]): Unit = {
    val Array(classpath, mainObject, out) = args
    val paths: Seq[Path] = classpath.split(File.pathSeparator).toSeq.map(Paths.get(_)).filter(Files.exists(_))
    val output = Files.createDirectories(Paths.get(out))
    val linker = StandardImpl.linker(StandardConfig().withModuleKind(ModuleKind.CommonJSModule))
    val cache = StandardImpl.irFileCache().newCache
    val linked = PathIRContainer.fromClasspath(paths)
      .flatMap(containers => cache.cached(containers._1))
      .flatMap(irFiles => linker.link(irFiles, Seq(ModuleInitializer.mainMethodWithArgs(mainObject, "main")),
        PathOutputDirectory(output), new ScalaConsoleLogger(Level.Warn)))
    Await.result(linked, Duration.Inf)
  }
}
