/*
 * Prepares a plain Java build of an Android app by turning its resources and AAR dependencies into
 * class files, R sources, a resource APK and test properties. main fills the shared option map a
 * from key=value arguments and defaults, then runs prepare or override. prepare works in a fixed
 * order because each step reads the previous step's output: unpacked dirs, rewritten res, the
 * merged manifest, then aapt's gen tree. A SHA-256 stamp written at the very end lets later runs
 * skip prepare. override must run after the app's own compile, because it writes aapt's R classes
 * over the hand-kept ones.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build steps that Maven has no plugin for. Run by exec-maven-plugin as a
 * single-file source program: java AndroidPrep.java MODE basedir=... build=... package=... [key=value ...]
 *
 * MODE prepare (phase generate-sources):
 *   1. unzips every AAR (lists written by maven-dependency-plugin:build-classpath),
 *      puts classes.jar (+ libs/*.jar) of runtime AARs into target/classes and of
 *      test-only AARs into target/test-classes;
 *   2. copies each runtime AAR's res/ to target/android/res/NAME, rewriting what aapt (v1)
 *      rejects: <id>, <macro>, format= on android: attrs, % in <dimen>, forward @id refs,
 *      aapt:attr inline resources;
 *   3. merges library manifests' <application> children and permissions into the app manifest;
 *   4. runs aapt: R.java for the app package plus every library package whose R class the
 *      AAR bytecode references (--extra-packages), and the resource APK; then checks that every
 *      R field the AAR bytecode reads (constant-pool Fieldrefs to PKG/R$TYPE) is in aapt's R
 *      with the same type (int or int[]), and fails the build if one is not;
 *   5. R classes of packages that also have a hand-kept R.java under the source dir are
 *      moved to an "override" dir (compiled later over target/classes by MODE override);
 *   6. writes com/android/tools/test_config.properties for Robolectric.
 *   Skips all work when its inputs have not changed since the last run.
 * MODE override (phase process-classes): javac the override R classes into target/classes.
 */
public class AndroidPrep {
  /**
   * Option map shared by every step: arguments go in first, and defaults then fill only the keys
   * not given. The whole map is hashed into the fingerprint, so changing any option reruns
   * prepare.
   */
  static Map<String, String> a = new HashMap<>();
  /**
   * Start time that log subtracts from, so each log line shows the milliseconds since the program
   * began.
   */
  static long t0 = System.currentTimeMillis();

  public static void main(String[] args) throws Exception {
    // Starts at 1 because args[0] is the mode. Each argument splits at its first '=', so a value
    // may itself contain '=' (exclude=a=b gives key exclude, value a=b).
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      a.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    // defaults: Maven's standard layout under basedir= and build= (each can be given as key=value)
    String base = a.getOrDefault("basedir", "."), build = a.getOrDefault("build", base + "/target");
    // self is the path of this program's source; it is hashed into the fingerprint, so editing the
    // build step reruns prepare.
    a.putIfAbsent("self", base + "/src/build/AndroidPrep.java");
    a.putIfAbsent("manifest", base + "/src/main/AndroidManifest.xml");
    a.putIfAbsent("res", base + "/src/main/res");
    a.putIfAbsent("assets", base + "/src/main/assets");
    a.putIfAbsent("javaSrc", base + "/src/main/java");
    a.putIfAbsent("src", build + "/src-build");
    a.putIfAbsent("out", build + "/android");
    a.putIfAbsent("aarsMain", build + "/android/aars-main.txt");
    a.putIfAbsent("aarsTest", build + "/android/aars-test.txt");
    a.putIfAbsent("framework", build + "/android/framework");
    a.putIfAbsent("apk", build + "/android/resources.ap_");
    a.putIfAbsent("override", build + "/android/r-override");
    a.putIfAbsent("gen", build + "/generated-sources/aapt");
    a.putIfAbsent("classes", build + "/classes");
    a.putIfAbsent("testClasses", build + "/test-classes");
    // Any mode other than override runs prepare.
    if (args[0].equals("override")) override();
    else prepare();
  }

  /**
   * Every key read through p gets a default in main, so p always yields a path, either the given
   * one or the layout default.
   */
  static Path p(String key) { return Paths.get(a.get(key)); }

  static void log(String s) {
    System.out.printf("[android-prep %5d ms] %s%n", System.currentTimeMillis() - t0, s);
  }

  // ---------------------------------------------------------------- prepare
  static void prepare() throws Exception {
    // Sources are copied before the stamp check, so exclude= changes take effect on every run,
    // even when prepare then skips.
    copySources();
    Path out = p("out"), classes = p("classes"), testClasses = p("testClasses");
    List<Path> mainAars = readList(p("aarsMain"));
    // The test list must hold every main AAR as well: later steps look each main AAR up in
    // unpacked, which is filled only from this list.
    List<Path> allAars = readList(p("aarsTest"));
    Set<Path> mainSet = new HashSet<>(mainAars);
    List<Path> testOnly = allAars.stream().filter(x -> !mainSet.contains(x)).collect(Collectors.toList());

    String fingerprint = fingerprint(mainAars, testOnly);
    Path stamp = out.resolve("prep.stamp");
    // Skips only when the stamp matches and both outputs exist. The stamp is written last, so a
    // run that failed midway keeps the older stamp, and its different fingerprint forces a rerun.
    if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
        && Files.exists(classes) && Files.exists(p("apk"))) {
      log("inputs unchanged, nothing to do");
      return;
    }
    Files.createDirectories(out);

    // 1. unzip AARs, classes into target/classes or target/test-classes
    Map<Path, Path> unpacked = new LinkedHashMap<>();
    for (Path aar : allAars) {
      // The dir is the file name without .aar, e.g. core-1.7.0.aar unpacks to out/aar/core-1.7.0.
      Path dir = out.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, dir);
      unpacked.put(aar, dir);
      Path dest = mainSet.contains(aar) ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
        }
      // Entries are written with REPLACE_EXISTING, so a class from a later AAR replaces an earlier
      // class of the same name in dest.
      for (Path j : jars) unzipClasses(j, dest);
    }
    log("unpacked " + allAars.size() + " AARs (" + testOnly.size() + " test-only), classes extracted");

    // R fields that the library bytecode reads (getstatic of PKG/R$TYPE.NAME), from the class files' constant pools
    Map<String, Set<String>> rRefs = new TreeMap<>(); // "pkg.R$type" -> "name:descriptor"
    Map<String, String> rRefBy = new HashMap<>();      // "pkg.R$type.name" -> first library class that reads it
    for (Path aar : mainAars) {
      Path jar = unpacked.get(aar).resolve("classes.jar");
      if (!Files.exists(jar)) continue;
      try (ZipFile z = new ZipFile(jar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (!e.getName().endsWith(".class")) continue;
          // owner is the entry path without .class, e.g. androidx/core/app/Foo; it is used only in
          // messages about absent fields.
          String owner = e.getName().replace(".class", "");
          for (String[] f : fieldRefs(z.getInputStream(e).readAllBytes())) {
            Matcher m = R_CLASS.matcher(f[0]);
            // Reads of framework android/R$... are left out of both --extra-packages and the field
            // check.
            if (!m.matches() || m.group(1).equals("android")) continue;
            String cls = m.group(1).replace('/', '.') + ".R$" + m.group(2);
            rRefs.computeIfAbsent(cls, k -> new TreeSet<>()).add(f[1] + ":" + f[2]);
            // putIfAbsent keeps the first class that reads a field, so each message names one
            // reader.
            rRefBy.putIfAbsent(cls + "." + f[1], owner + " (" + aar.getFileName() + ")");
          }
        }
      }
    }
    Set<String> rPackages = new TreeSet<>();
    // The package is the text before .R$. The app package is removed because aapt already writes
    // it as the main R, but its fields are still checked in step 4b.
    for (String cls : rRefs.keySet()) rPackages.add(cls.substring(0, cls.indexOf(".R$")));
    String appPackage = a.get("package");
    rPackages.remove(appPackage);
    log("library R packages: " + rPackages);

    // 2. resources
    Path resOut = out.resolve("res");
    // res is rebuilt from scratch, so resources of dropped AARs, or of folders now left out, do
    // not linger.
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    // Macros from all AARs are collected before any file is rewritten, so a @macro/ ref in one
    // library can expand to a definition in another. A later definition of the same name
    // overwrites an earlier one.
    Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    for (Path aar : mainAars) {
      Path res = unpacked.get(aar).resolve("res");
      if (!Files.isDirectory(res)) continue;
      resDirs.add(res);
      for (Path f : files(res))
        if (f.getParent().getFileName().toString().startsWith("values")) {
          Matcher m = macroDef.matcher(Files.readString(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }
    List<Path> fixedDirs = new ArrayList<>();
    int changed = 0;
    // optional (maxApi=N): leave out resource folders qualified -vNN with NN > N, which only a device of API NN
    // reads and which may use framework resources that the -I framework (API N) lacks
    int maxApi = Integer.parseInt(a.getOrDefault("maxApi", "0"));
    Pattern apiQualifier = Pattern.compile("-v(\\d+)$");
    Set<String> skippedDirs = new TreeSet<>();
    String lStar = a.getOrDefault("lStar", "keep");
    for (Path res : resDirs) {
      // Each AAR gets its own res root named after its unpack dir, and each root becomes a
      // separate -S for aapt.
      Path dst = resOut.resolve(res.getParent().getFileName());
      fixedDirs.add(dst);
      for (Path f : files(res)) {
        if (maxApi > 0) {
          Matcher q = apiQualifier.matcher(f.getParent().getFileName().toString());
          if (q.find() && Integer.parseInt(q.group(1)) > maxApi) {
            skippedDirs.add(res.getParent().getFileName() + "/" + f.getParent().getFileName());
            continue;
          }
        }
        Path target = dst.resolve(res.relativize(f).toString());
        Files.createDirectories(target.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
        // o keeps the original text so that changed counts only the files that were rewritten.
        String s = Files.readString(f), o = s;
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
          // Only an <id> whose sole attribute is name matches, e.g. <id name="x"/> becomes <item
          // type="id" name="x"/>.
          s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          // These two lines drop format= from android: attrs, one for each attribute order; other
          // attributes in between stop the match.
          s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
          s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
          // Only a value ending in % changes, e.g. <dimen name="w">50%</dimen> becomes <item
          // name="w" type="dimen">50%</item>.
          s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
          // Macro definitions were already collected, so they are deleted from the copy.
          s = s.replaceAll("\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
          // experiment only (lStar=drop|rename): core 1.7+ declares <attr name="android:lStar"/> (API 31) in its
          // ColorStateListItem styleable; "drop" removes it (and R.styleable.ColorStateListItem_android_lStar,
          // which core's bytecode reads), "rename" puts an app attr named android_lStar in its place, so the
          // R field keeps its name but reads an attribute that no XML sets
          if (lStar.equals("drop")) s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
          if (lStar.equals("rename"))
            s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
          // Outside values, every "@id/ becomes "@+id/, so a reference to an id declared later in
          // the same file creates that id.
          s = s.replace("\"@id/", "\"@+id/");
        }
        if (s.contains("@macro/")) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.get(m.group(1))));
          m.appendTail(sb);
          s = sb.toString();
        }
        // Only non-values files are split. extractInlineResources writes the new files beside
        // target and returns the rewritten text.
        if (!values && s.contains("http://schemas.android.com/aapt")) {
          s = extractInlineResources(s, target);
        }
        if (!s.equals(o)) changed++;
        Files.writeString(target, s);
      }
    }
    log("copied res of " + resDirs.size() + " AARs, " + changed + " files rewritten, "
        + macros.size() + " macros expanded");
    if (!skippedDirs.isEmpty())
      log("maxApi=" + maxApi + ": left out " + skippedDirs.size() + " resource folders: " + skippedDirs);

    // 3. merged manifest
    Path merged = out.resolve("AndroidManifest.xml");
    // Every main AAR's manifest path is passed, even for AARs without one; mergeManifests skips
    // paths that do not exist.
    mergeManifests(p("manifest"), mainAars.stream().map(x -> unpacked.get(x).resolve("AndroidManifest.xml"))
        .collect(Collectors.toList()), merged, appPackage);
    log("merged manifest written: " + merged);

    // 4. aapt
    Path gen = p("gen");
    // gen is wiped so that R classes of packages no longer referenced disappear.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(p("apk").getParent());
    // -m writes R.java into package dirs under -J, -f overwrites the APK, and --auto-add-overlay
    // accepts resources found only in a later -S dir.
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", merged.toString(), "-I", a.get("framework"), "-J", gen.toString(),
        "-F", p("apk").toString()));
    if (Files.isDirectory(p("assets"))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    if (Files.isDirectory(p("res"))) { cmd.add("-S"); cmd.add(a.get("res")); }
    for (Path d : fixedDirs) if (Files.isDirectory(d)) { cmd.add("-S"); cmd.add(d.toString()); }
    // Names are joined with ':', e.g. androidx.appcompat:androidx.core, so aapt writes an R.java
    // under gen for each of them.
    if (!rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
    // The command is saved so it can be rerun by hand; the failure message points to it.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // inheritIO sends aapt's output straight into the build log.
    Process pr = new ProcessBuilder(cmd).inheritIO().start();
    if (pr.waitFor() != 0) throw new RuntimeException("aapt failed, command in " + out.resolve("aapt-command.txt"));
    log("aapt done: " + p("apk") + " (" + Files.size(p("apk")) / 1024 + " KiB)");

    // 4b. every R field that library bytecode reads must be in aapt's R of that package, with the same type
    List<String> missing = new ArrayList<>();
    // Caches one parsed R.java per package, since many R$type classes share it.
    Map<String, Map<String, Set<String>>> rJava = new HashMap<>();
    int checked = 0;
    for (Map.Entry<String, Set<String>> en : rRefs.entrySet()) {
      String cls = en.getKey(), pkg = cls.substring(0, cls.indexOf(".R$"));
      // The lambda cannot throw IOException, so it is wrapped as UncheckedIOException.
      Map<String, Set<String>> generated = rJava.computeIfAbsent(pkg, k -> {
        try { return rFields(gen.resolve(k.replace('.', '/') + "/R.java")); }
        catch (IOException x) { throw new UncheckedIOException(x); }
      });
      // The type is the text after .R$, e.g. styleable. If the package has no R.java, the map is
      // empty and each of its fields is reported.
      Set<String> have = generated.getOrDefault(cls.substring(cls.indexOf(".R$") + 3), Set.of());
      for (String f : en.getValue()) {
        checked++;
        // Entries compare name:descriptor, so a field whose name matches but whose type differs
        // (int vs int[]) is reported too.
        if (!have.contains(f))
          missing.add(cls + "." + f + " read by " + rRefBy.get(cls + "." + f.substring(0, f.indexOf(':'))));
      }
    }
    // The file is rewritten on every run and left empty when all fields are found, so an old list
    // never survives.
    Files.writeString(out.resolve("r-fields-missing.txt"), String.join("\n", missing) + (missing.isEmpty() ? "" : "\n"));
    if (!missing.isEmpty()) {
      missing.stream().limit(40).forEach(x -> log("MISSING R field " + x));
      String msg = missing.size() + " of " + checked + " R fields read by library bytecode are not in aapt's R (list in "
          + out.resolve("r-fields-missing.txt") + ")";
      // Any rCheck value other than warn, including no value, fails the build.
      if (!a.getOrDefault("rCheck", "fail").equals("warn")) throw new RuntimeException(msg);
      log(msg + "; rCheck=warn: going on");
    } else {
      log("R fields read by library bytecode: " + checked + " in " + rRefs.size() + " R classes, all in aapt's R");
    }

    // 5. hand-kept R classes: move aapt's R of those packages aside
    Path override = p("override");
    deleteTree(override);
    // Only library packages are considered, because the app package was removed from rPackages.
    for (String pkg : rPackages) {
      String rel = pkg.replace('.', '/') + "/R.java";
      // A hand-kept R.java in the copied source tree is what the app compile uses. aapt's copy
      // leaves gen and goes to override, which compiles it over target/classes.
      if (Files.exists(p("src").resolve(rel))) {
        Path to = override.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.move(gen.resolve(rel), to);
        log("hand-kept " + rel + " found: aapt's R for " + pkg + " goes to " + to);
      }
    }

    // 6. Robolectric build-system properties
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Properties pp = new Properties();
    // Paths are made absolute so that tests find them from any working directory.
    pp.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
    pp.setProperty("android_resource_apk", p("apk").toAbsolutePath().toString());
    pp.setProperty("android_merged_assets", p("assets").toAbsolutePath().toString());
    pp.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(props)) { pp.store(w, "written by AndroidPrep"); }
    // Written last, so the stamp exists only after every step above has succeeded.
    Files.writeString(stamp, fingerprint);
    log("wrote " + props);
  }

  /** src/main/java less the globs of exclude= (one a line, # comments) into src= (target/src-build). */
  static void copySources() throws IOException {
    Path from = p("javaSrc"), to = p("src");
    List<PathMatcher> ex = new ArrayList<>();
    for (String line : a.getOrDefault("exclude", "").split("\n")) {
      String g = line.trim();
      if (!g.isEmpty() && !g.startsWith("#")) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    }
    // The copy is wiped first, so files deleted or newly excluded in javaSrc disappear from src.
    deleteTree(to);
    int n = 0, left = 0;
    for (Path f : files(from)) {
      Path rel = from.relativize(f);
      if (ex.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
      Path t = to.resolve(rel.toString());
      Files.createDirectories(t.getParent());
      Files.copy(f, t);
      n++;
    }
    log("sources: " + n + " copied to " + to + ", " + left + " left out by build.exclude");
  }

  // ---------------------------------------------------------------- override
  static void override() throws Exception {
    Path dir = p("override");
    // Returns quietly when prepare moved no R classes aside.
    if (!Files.isDirectory(dir)) return;
    List<String> srcs = files(dir).stream().map(Path::toString).filter(s -> s.endsWith(".java"))
        .collect(Collectors.toList());
    if (srcs.isEmpty()) return;
    // -d writes into classes over the hand-kept R classes compiled earlier, and -implicit:none
    // stops javac from writing class files for other sources it looks up.
    List<String> args = new ArrayList<>(List.of("-d", a.get("classes"), "-nowarn", "-implicit:none"));
    args.addAll(srcs);
    // Null streams make javac use System.in, System.out and System.err; a non-zero result means
    // the compile failed.
    int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]));
    if (rc != 0) throw new RuntimeException("javac of override R classes failed");
    log("compiled " + srcs.size() + " aapt R classes over hand-kept ones: " + srcs);
  }

  // ---------------------------------------------------------------- helpers
  static final Pattern R_CLASS = Pattern.compile("([a-z][A-Za-z0-9_]*(?:/[A-Za-z0-9_]+)*)/R\\$([a-z]+)");

  /** Fieldref constants of a class file: {owner internal name, field name, descriptor}. */
  static List<String[]> fieldRefs(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    // Bytes that do not start with the class-file magic number yield no refs.
    if (in.readInt() != 0xCAFEBABE) return List.of();
    // Skips the minor and major version.
    in.readUnsignedShort(); in.readUnsignedShort();
    // n is constant_pool_count, and valid entries are numbered 1 to n-1.
    int n = in.readUnsignedShort();
    String[] utf = new String[n];
    int[] className = new int[n], refClass = new int[n], refNat = new int[n], natName = new int[n], natType = new int[n];
    boolean[] isField = new boolean[n];
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      switch (tag) {
        // readUTF reads the same modified UTF-8 form that class files use.
        case 1: utf[i] = in.readUTF(); break;
        case 7: className[i] = in.readUnsignedShort(); break;
        // A Fieldref sets isField and then shares the class and name-and-type reading with
        // Methodref and InterfaceMethodref.
        case 9: isField[i] = true; // fall through
        case 10: case 11: refClass[i] = in.readUnsignedShort(); refNat[i] = in.readUnsignedShort(); break;
        case 12: natName[i] = in.readUnsignedShort(); natType[i] = in.readUnsignedShort(); break;
        case 3: case 4: in.readInt(); break;
        // Long and Double entries take two slots, hence the extra i++.
        case 5: case 6: in.readLong(); i++; break;
        case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
        case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
        case 17: case 18: in.readUnsignedShort(); in.readUnsignedShort(); break;
        // Entry lengths depend on the tag, so an unknown tag stops parsing.
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    List<String[]> refs = new ArrayList<>();
    for (int i = 1; i < n; i++)
      if (isField[i])
        refs.add(new String[] {utf[className[refClass[i]]], utf[natName[refNat[i]]], utf[natType[refNat[i]]]});
    return refs;
  }

  /** Fields of an aapt-generated R.java: type -> {"name:I", "name:[I"}. */
  static Map<String, Set<String>> rFields(Path rJava) throws IOException {
    Map<String, Set<String>> fields = new HashMap<>();
    if (!Files.exists(rJava)) return fields;
    Pattern cls = Pattern.compile("public static (?:final )?class (\\w+)");
    Pattern fld = Pattern.compile("public static (?:final )?int(\\[\\])? (\\w+)\\s*=");
    String type = null;
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = cls.matcher(line), f = fld.matcher(line);
      // A line is either a class header, which sets type, or a field line. Field lines before the
      // first header are ignored.
      if (c.find()) type = c.group(1);
      else if (f.find() && type != null)
        fields.computeIfAbsent(type, k -> new HashSet<>()).add(f.group(2) + (f.group(1) != null ? ":[I" : ":I"));
    }
    return fields;
  }

  static List<Path> readList(Path f) throws IOException {
    // An absent list file means no AARs. Otherwise entries split on the platform path separator,
    // and blank entries are dropped.
    if (!Files.exists(f)) return new ArrayList<>();
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .map(String::trim).filter(s -> !s.isEmpty()).map(Paths::get).collect(Collectors.toList());
  }

  static String fingerprint(List<Path> mainAars, List<Path> testOnly) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> inputs = new ArrayList<>();
    inputs.add(p("manifest"));
    inputs.add(Paths.get(a.get("self")));
    // Every file under res and assets counts, so adding, removing or touching one reruns prepare.
    for (String k : List.of("res", "assets")) if (Files.isDirectory(p(k))) inputs.addAll(files(p(k)));
    inputs.addAll(mainAars);
    inputs.addAll(testOnly);
    // The sorted option map and both AAR lists are hashed, then each input's path, mtime and size.
    // File contents are not read, so a change is detected only by time or size.
    md.update(String.join("|", new TreeMap<>(a).toString(), mainAars.toString(), testOnly.toString())
        .getBytes(StandardCharsets.UTF_8));
    for (Path f : inputs)
      md.update((f + ":" + Files.getLastModifiedTime(f).toMillis() + ":" + Files.size(f) + "\n")
          .getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(md.digest());
  }

  static List<Path> files(Path root) throws IOException {
    try (Stream<Path> s = Files.walk(root)) {
      // Sorting gives the same order on every run, which the fingerprint and the copy order rely
      // on.
      return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
  }

  static void deleteTree(Path root) throws IOException {
    if (!Files.exists(root)) return;
    try (Stream<Path> s = Files.walk(root)) {
      // Reverse order deletes children before their directories.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }

  static void unzip(Path zip, Path dir) throws IOException {
    // The mark identifies the archive by path, mtime and size; when .unpacked holds the same mark,
    // extraction is skipped.
    String mark = zip + ":" + Files.getLastModifiedTime(zip).toMillis() + ":" + Files.size(zip);
    if (Files.exists(dir.resolve(".unpacked")) && Files.readString(dir.resolve(".unpacked")).equals(mark)) return;
    deleteTree(dir);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path t = dir.resolve(e.getName()).normalize();
        // An entry that resolves outside dir, e.g. ../x, aborts extraction.
        if (!t.startsWith(dir.normalize())) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // The mark is written only after every entry is out, so an interrupted extraction reruns.
    Files.writeString(dir.resolve(".unpacked"), mark);
  }

  static void unzipClasses(Path jar, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // The jar manifest and multi-release versions are skipped, so only base classes and other
        // resources land in dest.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")) continue;
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest.normalize())) throw new IOException("bad entry " + n);
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static DocumentBuilder db() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for the getElementsByTagNameNS and getAttributeNS lookups
    // below.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static String serialize(Node doc) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(doc), new StreamResult(w));
    return w.toString();
  }

  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  static final String AAPT = "http://schemas.android.com/aapt";
  static final String TOOLS = "http://schemas.android.com/tools";

  /** aapt2's <aapt:attr name="X"><inline/></aapt:attr>: write the inline resource to its own file. */
  static String extractInlineResources(String xml, Path file) throws Exception {
    Document doc = db().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    NodeList list = doc.getElementsByTagNameNS(AAPT, "attr");
    String dirName = file.getParent().getFileName().toString();
    // Example: drawable-v21/ic.xml gives baseType drawable, qual -v21 and base ic.
    String baseType = dirName.split("-")[0];
    String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
    String base = file.getFileName().toString().replace(".xml", "");
    List<Element> attrs = new ArrayList<>();
    for (int i = 0; i < list.getLength(); i++) attrs.add((Element) list.item(i));
    Collections.reverse(attrs); // innermost first, so nested inline resources are extracted too
    int n = 0;
    for (Element at : attrs) {
      Element parent = (Element) at.getParentNode();
      String attrName = at.getAttribute("name");
      Element inline = null;
      // The last element child of aapt:attr is taken as the inline resource.
      for (Node c = at.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element) inline = (Element) c;
      if (inline == null) continue;
      // An attr name ending in :animation goes to animator and one ending in :interpolator goes to
      // interpolator; any other keeps the file's type.
      String type = attrName.endsWith(":animation") ? "animator"
          : attrName.endsWith(":interpolator") ? "interpolator" : baseType;
      // n counts per file, so the names are ic__inline0, ic__inline1 and so on.
      String name = base + "__inline" + (n++);
      Document nd = db().newDocument();
      nd.appendChild(nd.importNode(inline, true));
      Element root = nd.getDocumentElement();
      // The imported subtree loses its ancestors' namespace declarations, so each prefix it uses
      // is redeclared on the new root.
      declareNamespaces(root, root);
      // Written under the parent res dir with the source qualifiers, e.g.
      // drawable-v21/ic__inline0.xml, which puts it inside the tree passed to aapt.
      Path nf = file.getParent().getParent().resolve(type + qual).resolve(name + ".xml");
      Files.createDirectories(nf.getParent());
      Files.writeString(nf, serialize(nd));
      // An unprefixed name is treated as an android: one. The parent gets a reference such as
      // @drawable/ic__inline0 in place of the aapt:attr child.
      String prefixed = attrName.contains(":") ? attrName : "android:" + attrName;
      parent.setAttributeNS(prefixed.startsWith("android:") ? ANDROID : null, prefixed, "@" + type + "/" + name);
      parent.removeChild(at);
    }
    return serialize(doc);
  }

  static void declareNamespaces(Element root, Element e) {
    NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      Attr x = (Attr) at.item(i);
      if (x.getPrefix() != null && x.getNamespaceURI() != null && !x.getPrefix().equals("xmlns"))
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + x.getPrefix(), x.getNamespaceURI());
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element) declareNamespaces(root, (Element) c);
  }

  /** Small manifest merger: library <application> children (merged by android:name) and permissions. */
  static void mergeManifests(Path app, List<Path> libs, Path out, String appPackage) throws Exception {
    Document doc = db().parse(app.toFile());
    Element manifest = doc.getDocumentElement();
    // Library entries go before or into the app's first <application>, so the app manifest must
    // contain one.
    Element application = (Element) manifest.getElementsByTagName("application").item(0);
    Set<String> perms = new HashSet<>();
    NodeList up = manifest.getElementsByTagName("uses-permission");
    // Keys take the form tag:name, e.g. uses-permission:android.permission.INTERNET, so a
    // permission that is already present is not added again.
    for (int i = 0; i < up.getLength(); i++) perms.add("uses-permission:" + ((Element) up.item(i)).getAttributeNS(ANDROID, "name"));
    NodeList pd = manifest.getElementsByTagName("permission");
    for (int i = 0; i < pd.getLength(); i++) perms.add("permission:" + ((Element) pd.item(i)).getAttributeNS(ANDROID, "name"));
    for (Path lib : libs) {
      if (!Files.exists(lib)) continue;
      // Placeholders are replaced with the app package before parsing.
      String text = Files.readString(lib).replace("${applicationId}", appPackage).replace("${packageName}", appPackage);
      Element lm = db().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
      for (Node c = lm.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (!(c instanceof Element)) continue;
        Element e = (Element) c;
        if ((e.getTagName().equals("uses-permission") || e.getTagName().equals("permission"))
            && perms.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name")))
          manifest.insertBefore(doc.importNode(stripTools(e), true), application);
        if (!e.getTagName().equals("application")) continue;
        for (Node k = e.getFirstChild(); k != null; k = k.getNextSibling()) {
          if (!(k instanceof Element)) continue;
          // tools: attributes are removed from the library element before import.
          Element comp = stripTools((Element) k);
          // A new component is appended whole. For an existing one, only child elements with a new
          // tag and name are added, and its attributes stay as they are; an intent-filter without
          // android:name matches the first one with an empty name, so it is not added.
          Element existing = find(application, comp.getTagName(), comp.getAttributeNS(ANDROID, "name"));
          if (existing == null) { application.appendChild(doc.importNode(comp, true)); continue; }
          for (Node g = comp.getFirstChild(); g != null; g = g.getNextSibling())
            if (g instanceof Element && find(existing, ((Element) g).getTagName(),
                ((Element) g).getAttributeNS(ANDROID, "name")) == null)
              existing.appendChild(doc.importNode(g, true));
        }
      }
    }
    Files.writeString(out, serialize(doc));
  }

  static Element find(Element parent, String tag, String name) {
    // Searches direct children only; an absent android:name compares as the empty string.
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element && ((Element) c).getTagName().equals(tag)
          && ((Element) c).getAttributeNS(ANDROID, "name").equals(name)) return (Element) c;
    return null;
  }

  static Element stripTools(Element e) {
    NamedNodeMap at = e.getAttributes();
    // Walks backwards because removing an attribute shifts later indexes. Declarations whose value
    // is the tools URI are dropped as well.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      if (TOOLS.equals(x.getNamespaceURI()) || TOOLS.equals(x.getValue())) e.removeAttributeNode(x);
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element) stripTools((Element) c);
    return e;
  }
}
