// Build step run by gmavenplus in generate-sources: puts the AARs' classes on the class path, runs Debian's aapt over
// the app's and the libraries' resources (R classes and the resource package Robolectric loads), and makes the
// Kotlin Android Extensions plugin loadable by the plain compiler.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

def buildDir = new File(project.build.directory)
def base = project.basedir
def aarRoot = new File(buildDir, "aars")
def rDir = new File(buildDir, "generated-sources/r")
def jarHandler = new DefaultArtifactHandler("jar")
jarHandler.addedToClasspath = true
jarHandler.language = "java"

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

// aapt 1 rejects a few constructs of newer libraries: rewrite the unpacked copies.
def fixRes = { File res ->
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith(".xml")) return
        def text = f.getText("UTF-8")
        def fixed = text
        if (f.parentFile.name.startsWith("values")) {
            fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            fixed = fixed.replaceAll(/<attr format="[^"]*" (name="android:[^"]+")/, '<attr $1')
            fixed = fixed.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        } else {
            fixed = fixed.replace('"@id/', '"@+id/')
        }
        if (fixed != text) f.setText(fixed, "UTF-8")
    }
}

def resDirs = []
def packages = []
project.artifacts.each { a ->
    if (a.type != "aar") return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    def stamp = new File(dir, ".unpacked")
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        dir.mkdirs()
        unzip(a.file, dir)
        def res = new File(dir, "res")
        if (res.exists()) fixRes(res)
        stamp.text = a.version
    }
    def classes = new File(dir, "classes.jar")
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = jarHandler
    def res = new File(dir, "res")
    if (res.exists() && res.listFiles().length > 0) {
        resDirs << res
        packages << (new File(dir, "AndroidManifest.xml").text =~ /package="([^"]+)"/)[0][1]
    }
}

rDir.mkdirs()
def apk = new File(buildDir, "resources.ap_")
def manifestFile = new File(base, "src/main/AndroidManifest.xml")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifestFile.path,
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", rDir.path, "-F", apk.path,
           "-S", new File(base, "src/main/res").path]
resDirs.each { cmd += ["-S", it.path] }
cmd += ["--extra-packages", packages.unique().join(":")]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

def config = new File(buildDir, "test-classes/com/android/tools/test_config.properties")
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifestFile.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=uz.bringo.app\n"

// The served plugin is built for the embeddable compiler: point its shaded IntelliJ names at the plain ones.
def kaeIn = new File(buildDir, "kae/kotlin-android-extensions.jar")
def kaeOut = new File(project.properties["kae.jar"])
if (!kaeOut.exists() || kaeOut.lastModified() < kaeIn.lastModified()) {
    def remapper = new Remapper() {
        String map(String name) { name.startsWith("org/jetbrains/kotlin/com/intellij/") ? name.substring(21) : name }
    }
    new ZipFile(kaeIn).withCloseable { z ->
        new ZipOutputStream(new FileOutputStream(kaeOut)).withCloseable { out ->
            z.entries().each { ZipEntry e ->
                out.putNextEntry(new ZipEntry(e.name))
                byte[] bytes = z.getInputStream(e).bytes
                if (e.name.endsWith(".class")) {
                    def writer = new ClassWriter(0)
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0)
                    bytes = writer.toByteArray()
                } else if (!e.directory) {
                    bytes = new String(bytes, "UTF-8").replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.").getBytes("UTF-8")
                }
                out.write(bytes)
                out.closeEntry()
            }
        }
    }
}
