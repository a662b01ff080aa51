// Android build steps that Maven lacks, run in generate-sources:
// 1. unpack each resolved AAR once and put its classes (classes.jar with libs/*.jar) on the class paths;
// 2. link src/main/res with the AARs' res/ by Debian's aapt into R.java and a resource apk;
// 3. write each library's R from its own R.txt, valued from the app's symbols;
// 4. tell Robolectric where the apk and manifest are.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.*

def target = new File(project.build.directory)
def base = project.basedir
def aars = new File(target, 'aars')
def libs = []

def mergeJars(List<File> jars, File out) {
    def seen = [] as Set
    out.withOutputStream { os ->
        def zos = new ZipOutputStream(os)
        jars.each { j ->
            new ZipFile(j).withCloseable { z ->
                z.entries().each { e ->
                    if (e.isDirectory() || !seen.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name))
                    zos << z.getInputStream(e)
                    zos.closeEntry()
                }
            }
        }
        zos.close()
    }
}

project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'all-classes.jar')
    if (!jar.exists()) {
        new ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                def f = new File(dir, e.name)
                if (e.isDirectory()) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { it << z.getInputStream(e) }
            }
        }
        def jars = [new File(dir, 'classes.jar')].findAll { it.exists() }
        jars += (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        mergeJars(jars, jar)
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.language = 'java'
    a.artifactHandler = handler
    if (a.scope != 'test') libs << dir
}

// aapt v1 (Debian) rejects some forms that aapt2-era libraries use: rewrite a copy of each res/.
def work = new File(target, 'aapt')
work.mkdirs()
// android: attributes that the framework aapt links against knows
def known = new File(work, 'framework-attrs.txt')
if (!known.exists()) {
    def names = []
    ['aapt', 'dump', 'resources', project.properties['framework.res']].execute().inputStream.eachLine { l ->
        def m = (l =~ /spec resource 0x\w+ android:attr\/(\w+):/)
        if (m) names << m[0][1]
    }
    known.text = names.join('\n')
}
def frameworkAttrs = known.readLines() as Set
def unknownAttr = { n -> !frameworkAttrs.contains(n) }
def attrFormats = [:]
def macros = [:]
def resCopy = { File src, File dst ->
    src.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def rel = src.toPath().relativize(f.toPath()).toString()
        def folder = rel.split('/')[0]
        // resources for API levels past the framework that aapt links against
        def v = (folder =~ /-v(\d+)/)
        if (v.find() && (v.group(1) as int) > 29) return
        def out = new File(dst, rel)
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def t = f.getText('UTF-8')
        if (folder.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)">[^<]*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { it.replaceAll(/\s+format="[^"]+"/, '') }
            t = t.replaceAll(/\s*<attr\b[^>]*name="android:(\w+)"[^>]*\/>/) { all, n -> unknownAttr(n) ? '' : all }
            t = t.replaceAll(/\s*<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> unknownAttr(n) ? '' : all }
            t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+)%<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2%</item>')
            t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
            t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        } else {
            t = t.replaceAll(/="@id\//, '="@+id/')
            t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> unknownAttr(n) ? '' : all }
        }
        while (t.contains('@macro/')) t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] }
        out.setText(t, 'UTF-8')
    }
}
libs.each { dir ->
    if (new File(dir, 'res').exists()) new File(dir, 'res').eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values'))
            f.getText('UTF-8').findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, val -> macros[n] = val }
    }
}
def resDirs = []
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) resDirs << appRes
def pkgOf = { File dir ->
    (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
}
libs.eachWithIndex { dir, i ->
    def res = new File(dir, 'res')
    if (!res.exists()) return
    def copy = new File(work, "res/${dir.name}")
    if (!copy.exists()) { copy.mkdirs(); resCopy(res, copy) }
    resDirs << copy
}
// one attr declared with different formats in two libraries: give each declaration the union
def valuesFiles = []
if (new File(work, 'res').exists()) new File(work, 'res').eachFileRecurse { f ->
    if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) valuesFiles << f
}
valuesFiles.each { f ->
    f.getText('UTF-8').findAll(/<attr name="([^":]+)" format="([^"]+)"/) { all, n, fm ->
        attrFormats.computeIfAbsent(n) { [] as LinkedHashSet }.addAll(fm.split('\\|'))
    }
}
valuesFiles.each { f ->
    def t = f.getText('UTF-8')
    def t2 = t.replaceAll(/<attr name="([^":]+)" format="([^"]+)"/) { all, n, fm ->
        "<attr name=\"$n\" format=\"${attrFormats[n].join('|')}\""
    }
    if (t2 != t) f.setText(t2, 'UTF-8')
}

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def apk = new File(target, 'app.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', project.properties['framework.res'],
           '--output-text-symbols', work.path, '-J', rDir.path, '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// library R classes
def symbols = [:]
new File(work, 'R.txt').eachLine { l ->
    def m = (l =~ /^(\S+) (\S+) (\S+) (.*)$/)
    if (m) symbols["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def appPkg = pkgOf(new File(base, 'src/main'))
def byPkg = [:]
libs.each { dir ->
    def rtxt = new File(dir, 'R.txt')
    if (!rtxt.exists() || !new File(dir, 'AndroidManifest.xml').exists()) return
    def pkg = pkgOf(dir)
    if (pkg == appPkg) return
    def types = byPkg.computeIfAbsent(pkg) { new TreeMap() }
    def arrays = [:]
    def current = null
    rtxt.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length < 4) return
        if (p[1] == 'styleable') {
            // an array's children follow it
            if (p[0] == 'int[]') arrays[current = p[2]] = [ids: p[3].replaceAll(/[{} ]/, '').split(',').findAll { it }, children: []]
            else arrays[current].children << [p[2], p[3] as int]
            return
        }
        def s = symbols["${p[1]} ${p[2]}"]
        if (s) types.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = s
    }
    // styleables: framework ids as the library gives them, its own attrs valued from the app, sorted by id
    def styleables = types.computeIfAbsent('styleable') { new TreeMap() }
    arrays.each { name, s ->
        def entries = []
        s.children.each { child, i ->
            long id = Long.decode(s.ids[i])
            // 0x7f ids in a library's R.txt are its own placeholders: take the app's value
            if (id == 0 || (id >>> 24) == 0x7f) {
                def attr = symbols["attr ${child.substring(name.length() + 1)}"]
                if (!attr) return
                id = Long.decode(attr[1])
            }
            entries << [child, id]
        }
        entries.sort { it[1] }
        styleables[name] = ['int[]', '{ ' + entries.collect { String.format('0x%08x', it[1]) }.join(', ') + ' }']
        entries.eachWithIndex { e, i -> styleables[e[0]] = ['int', "$i"] }
    }
}
byPkg.each { pkg, types ->
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, fields ->
        sb << "  public static final class $type {\n"
        fields.each { name, s ->
            def value = s[1].startsWith('{') ? "new int[] ${s[1]}" : s[1]
            sb << "    public static ${s[0]} $name = $value;\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}

project.addCompileSourceRoot(rDir.path)
def stubs = new File(base, 'stubs')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)

def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\nandroid_custom_package=${appPkg}\n"
