/*
 * Android part of the Maven build. Run by exec-maven-plugin in generate-sources with the JDK's
 * single-file launcher:  java build-tools/AndroidResources.java key=value ...   (Java 11+, no deps)
 *
 *  1. Unpacks every AAR Maven resolved (list from dependency:build-classpath, Maven's order):
 *     classes.jar + libs/*.jar -> target/classes (test-scope-only AARs -> target/test-classes),
 *     res/ R.txt AndroidManifest.xml assets/ -> target/android/aars/NN-name/.
 *  2. Rewrites what Debian's aapt (v1, Android 10) cannot read in that res/ (fixValuesXml, fixXmlFile,
 *     and res dirs qualified -v30 or higher are dropped).
 *  3. Copies src/main/res to target/android/res; res/navigation/X.xml (a type aapt v1 does not know)
 *     becomes res/xml/navigation__X.xml plus <item type="navigation" name="X">@xml/navigation__X</item>.
 *  4. Writes res/values/public.xml + ids-given.xml from the given R.java files (class PublicXml).
 *  5. Runs aapt: app res first, then each AAR's res in Maven's order, with --auto-add-overlay,
 *     -> target/android/resources.ap_ (what Robolectric loads) and R.txt (the whole symbol table);
 *     checks that every given id came out as given.
 *  6. Writes one R.java per AAR package (that AAR's R.txt symbols, values from aapt's R.txt) to
 *     target/generated-sources/aapt, except for the packages whose R class is given; then checks that
 *     every R field read by AAR bytecode exists (else NoSuchFieldError at run time). Packages named in
 *     extraRPackages (app code with its own R but no given R.java) get an R with every symbol.
 *  0. Before all that: copies the source trees (src/main/java, stubs) to target/src, less the files named
 *     in the exclusion list (build-tools/excluded.txt); kotlinc and javac compile target/src.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs the whole Android resource step from main, in order: copy sources, unpack AARs, rewrite
 * res, build public.xml, run aapt, check pinned ids, write library R classes, check R field reads.
 * State shared across the steps lives in static fields: opt (parsed arguments), work (the output
 * root), FIXES and UNKNOWN_ANDROID_ATTRS (counters for the build log). The other methods read opt
 * and work directly, so main must fill both before calling anything else.
 */
public class AndroidResources {
    /**
     * Options from the command line, key to value; every later step reads its paths and switches
     * from here.
     */
    static final Map<String, String> opt = new HashMap<>();
    static final Pattern PKG = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
    /**
     * Root of everything this step writes; the AAR trees, app res, assets, R.txt and resources.ap_
     * all sit under it.
     */
    static Path work;

    public static void main(String[] args) throws Exception {
        long t0 = System.nanoTime();
        // Each argument is split at its first '=', so "aapt=/usr/bin/aapt" gives key "aapt", and a
        // value may itself contain '='.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        work = Paths.get(opt.get("work"));
        Files.createDirectories(work);
        copySources();
        List<Path> aars = readAarList(opt.get("aars"));
        List<Path> testAars = readAarList(opt.get("testAars"));
        // An AAR on both classpaths is treated as a main AAR only, so its classes go to the main
        // output and not twice.
        testAars.removeAll(aars);
        Set<String> givenRPackages = new LinkedHashSet<>(Arrays.asList(opt.get("givenRPackages").split(",")));
        List<Path> givenR = Arrays.stream(opt.get("givenR").split(",")).map(Paths::get).collect(Collectors.toList());
        // The API level that res directories and android: attrs are checked against; 29 when not
        // given.
        int frameworkApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        // Read from framework-res.apk before any res is rewritten, since every rewrite below asks
        // whether an android: attr exists there.
        Set<String> frameworkAttrs = frameworkAttrs();

        // 1 + 2: unpack the AARs, fix their res
        deleteTree(work.resolve("aars"));
        List<Lib> libs = new ArrayList<>();
        Map<String, String> macros = new HashMap<>();
        int n = 0;
        // The two-digit prefix keeps Maven's order in the directory names and keeps two AARs with
        // the same file name apart, e.g. the third AAR foo-1.0.aar unpacks to aars/03-foo-1.0.
        // This loop also fills macros from every AAR, which has to finish before the next loop,
        // because expandMacros throws on a macro it has not seen.
        for (Path aar : aars) libs.add(unpack(aar, String.format("%02d-", ++n), macros));
        // Only after all AARs are unpacked, so a macro defined in one AAR can be expanded in
        // another.
        for (Lib lib : libs) if (Files.isDirectory(lib.res)) fixResTree(lib.res, frameworkApi, frameworkAttrs, macros);
        extractClasses(aars, Paths.get(opt.get("classes")));
        extractClasses(testAars, Paths.get(opt.get("testClasses")));

        // 3: app res
        Path appRes = work.resolve("res");
        deleteTree(appRes);
        // values must exist even when the app has no res, because PublicXml.write puts public.xml
        // and ids-given.xml there.
        Files.createDirectories(appRes.resolve("values"));
        Path srcRes = Paths.get(opt.get("res"));
        if (Files.isDirectory(srcRes)) copyAppRes(srcRes, appRes);
        // The app's res gets the same rewrites as the AARs', with the macros collected from the
        // AARs.
        fixResTree(appRes, frameworkApi, frameworkAttrs, macros);
        System.out.println("[android-resources] res fixes for aapt v1: " + FIXES
                + (UNKNOWN_ANDROID_ATTRS.isEmpty() ? "" : "; android attrs newer than API " + frameworkApi + ": " + UNKNOWN_ANDROID_ATTRS));

        // 4: public.xml
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        for (Lib lib : libs) if (Files.isDirectory(lib.res)) resDirs.add(lib.res);
        // Every res dir, app first, is searched so that a given R field name can be mapped back to
        // its resource name; the returned pins are checked against aapt's table after aapt has
        // run.
        List<String> pinned = PublicXml.write(givenR, resDirs, appRes.resolve("values"));

        // assets: the app's first, then the AARs' (first one wins); aapt packs them into the apk
        Path assets = work.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        Path srcAssets = Paths.get(opt.get("assets"));
        // copyTree without overwrite means a file already in assets is kept, so the app's assets
        // beat any AAR's, and an earlier AAR beats a later one.
        if (Files.isDirectory(srcAssets)) copyTree(srcAssets, assets, false);
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("assets"))) copyTree(lib.dir.resolve("assets"), assets, false);

        // 5: aapt
        String appPkg = manifestPackage(Paths.get(opt.get("manifest")));
        deleteTree(work.resolve("r"));
        Files.createDirectories(work.resolve("r"));
        // Removed first so that the R.txt read below is always the one aapt wrote in this run.
        Files.deleteIfExists(work.resolve("R.txt"));
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", opt.get("manifest"), "-I", opt.get("frameworkRes"),
                "-A", assets.toString(), "-F", work.resolve("resources.ap_").toString(),
                "-J", work.resolve("r").toString(),            // aapt writes R.txt only together with an R.java
                "--output-text-symbols", work.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }   // first -S wins
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        long ta = System.nanoTime();
        // The output is read to the end before waitFor; waiting first could block for good once
        // aapt fills the pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!out.isBlank()) System.out.print(out);
        if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
        double tAapt = (System.nanoTime() - ta) / 1e9;

        // aapt's whole symbol table, keyed "type name", e.g. "attr colorPrimary" -> "0x7f040001".
        Map<String, String> table = readRTxt(work.resolve("R.txt"));
        List<String> wrong = new ArrayList<>();
        for (String pin : pinned) {
            String[] s = pin.split(" ");
            String got = table.get(s[0] + " " + s[1]);
            // A pin looks like "attr colorPrimary 0x7f040001". The comparison ignores case because
            // the given id is written with lowercase hex and aapt's may differ; got is null when
            // aapt produced no such symbol at all.
            if (got == null || !got.equalsIgnoreCase(s[2])) wrong.add(s[0] + "/" + s[1] + " given " + s[2] + " but aapt gave " + got);
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("fixed ids not honoured:\n  " + String.join("\n  ", wrong));
        System.out.printf("[android-resources] %d fixed ids checked against aapt's table%n", pinned.size());

        // 6: library R classes
        Path rOut = Paths.get(opt.get("rOut"));
        deleteTree(rOut);
        // Sorted by package so the R classes are generated in the same order on every run.
        Map<String, Set<String>> symbolsByPkg = new TreeMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // An AAR gets no generated R when it has no package or R.txt, when its R class is
            // given, or when it shares the app's package, whose R comes from the given files.
            if (lib.pkg == null || !Files.exists(rtxt) || givenRPackages.contains(lib.pkg) || lib.pkg.equals(appPkg)) continue;
            Set<String> syms = readRTxt(rtxt).keySet();
            // Several AARs with the same package are merged into one symbol set and so into one R
            // class.
            if (!syms.isEmpty()) symbolsByPkg.computeIfAbsent(lib.pkg, k -> new TreeSet<>()).addAll(syms);
        }
        Set<String> notInTable = new TreeSet<>();
        // Values always come from aapt's table, not from the AAR's own R.txt, whose ids were
        // numbered when that AAR was built and do not match this build.
        for (Map.Entry<String, Set<String>> e : symbolsByPkg.entrySet()) writeRJava(rOut, e.getKey(), e.getValue(), table, notInTable);
        // app packages that have no given R class but import one (like aapt's --extra-packages): every symbol
        for (String pkg : opt.getOrDefault("extraRPackages", "").split(","))
            if (!pkg.isBlank()) writeRJava(rOut, pkg.trim(), table.keySet(), table, notInTable);
        if (!notInTable.isEmpty()) {
            // symbols of other versions of an AAR's dependencies, or of dropped values-v31+: harmless unless
            // AAR bytecode reads them, which checkRFieldsUsedByAars rules out
            Files.write(work.resolve("r-txt-not-in-table.txt"), notInTable);
            System.out.println("[android-resources] " + notInTable.size() + " AAR R.txt symbols are not in the table, left out (list in "
                    + work.resolve("r-txt-not-in-table.txt") + ")");
        }
        // Runs after the R classes are written and gets the same symbol sets, so it sees exactly
        // the fields those classes hold.
        checkRFieldsUsedByAars(aars, givenR, symbolsByPkg, table);
        System.out.printf("[android-resources] %d AARs (+%d test-only), %d library R classes, %d res dirs; %.1f s (aapt %.1f s)%n",
                aars.size(), testAars.size(), symbolsByPkg.size(), resDirs.size(), (System.nanoTime() - t0) / 1e9, tAapt);
    }

    /** The source trees, less the exclusion list (paths relative to a source tree; '#' starts a comment). */
    static void copySources() throws IOException {
        // copySources: Each line of the exclusion list is a path relative to its source tree, e.g.
        // "com/x/Foo.kt  # why" becomes "com/x/Foo.kt".
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("excluded")))) {
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        Path out = Paths.get(opt.get("srcOut"));
        // The output tree is cleared first, so a file dropped from the sources or added to the
        // exclusion list does not linger there.
        deleteTree(out);
        int copied = 0;
        for (String tree : opt.get("sources").split(",")) {
            Path root = Paths.get(tree);
            // A source tree that does not exist is skipped rather than failing the build.
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // Separators are turned into '/' so the relative path compares equal to the
                // entries of the exclusion list on any platform.
                String rel = root.relativize(f).toString().replace('\\', '/');
                // Only .kt and .java files are copied; resources and other files in the source
                // trees are left behind.
                if (excluded.contains(rel) || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                Files.createDirectories(out.resolve(rel).getParent());
                // No REPLACE_EXISTING: the same relative path in two source trees makes the second
                // copy throw FileAlreadyExistsException.
                Files.copy(f, out.resolve(rel));
                copied++;
            }
        }
        System.out.printf("[android-resources] %d source files to compile, %d on the exclusion list%n", copied, excluded.size());
    }

    // ---------------------------------------------------------------- AARs

    static class Lib { Path dir, res; String pkg; }

    /**
     * The file holds one line of paths joined by the platform path separator, as
     * dependency:build-classpath writes it. Plain .jar entries are dropped, and a missing or unset
     * file gives an empty list.
     */
    static List<Path> readAarList(String file) throws IOException {
        List<Path> l = new ArrayList<>();
        if (file == null || !Files.exists(Paths.get(file))) return l;
        for (String e : Files.readString(Paths.get(file)).trim().split(Pattern.quote(File.pathSeparator)))
            if (e.endsWith(".aar")) l.add(Paths.get(e));
        return l;
    }

    static Lib unpack(Path aar, String prefix, Map<String, String> macros) throws IOException {
        Lib lib = new Lib();
        lib.dir = work.resolve("aars").resolve(prefix + aar.getFileName().toString().replaceAll("\\.aar$", ""));
        lib.res = lib.dir.resolve("res");
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Only the parts aapt and the R generation need; classes.jar and libs/ are taken
                // from the AAR separately by extractClasses.
                if (!(n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/"))) continue;
                // the old support library is there for its classes only: its res repeats AndroidX's attrs
                if (aar.toString().contains("/com/android/support/") && n.startsWith("res/")) continue;
                Path dst = lib.dir.resolve(n).normalize();
                // After normalize, an entry whose name would land outside lib.dir (e.g.
                // "res/../../x") is skipped.
                if (!dst.startsWith(lib.dir)) continue;
                Files.createDirectories(dst.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
        Path manifest = lib.dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) lib.pkg = manifestPackage(manifest);
        if (Files.isDirectory(lib.res)) {       // collect <macro>s first: they are used across files
            try (Stream<Path> s = Files.walk(lib.res)) {
                // Macros are read only from values* directories. The map is shared by all AARs, so
                // a later AAR's definition of the same name replaces an earlier one.
                for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = MACRO.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        return lib;
    }

    /** classes.jar and libs/*.jar of each AAR, unpacked into a class output directory (skipped if unchanged). */
    static void extractClasses(List<Path> aars, Path outDir) throws IOException {
        if (aars.isEmpty()) return;
        Files.createDirectories(outDir);
        Path stamp = outDir.resolve("META-INF/aar-classes.list");
        // The stamp holds one "path size" line per AAR, e.g. "/m2/a.aar 12345", so any change to
        // the list, its order or an AAR's size triggers a fresh extraction.
        String list = aars.stream().map(a -> a + " " + a.toFile().length()).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
        // The AARs are unpacked in parallel; a checked IOException cannot leave the lambda, so it
        // is rethrown as UncheckedIOException naming the AAR.
        aars.parallelStream().forEach(aar -> {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                            String jn = je.getName();
                            // Jar manifests and signature files are skipped; copying them from
                            // many jars into one directory would only overwrite each other.
                            if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                            Path dst = outDir.resolve(jn).normalize();
                            if (!dst.startsWith(outDir)) continue;
                            Files.createDirectories(dst.getParent());
                            // Files.copy reads the ZipInputStream only up to the end of the
                            // current entry, so the loop can move on to the next.
                            Files.copy(jar, dst, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(aar.toString(), ex);
            }
        });
        // The stamp is written only after every AAR was unpacked without error, so a failed run is
        // redone on the next build.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, list);
    }

    // ---------------------------------------------------------------- res fixes for aapt v1

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Matches an API qualifier at the end of a dir name or before another qualifier: "values-v31"
     * gives 31, "drawable-v23-night" gives 23, "values-night" gives nothing.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=$|-)");
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
    /** what the fixes changed, for the build log */
    static final Map<String, Integer> FIXES = new TreeMap<>();
    /**
     * Names of android: attrs that were not in framework-res.apk, collected from every rewrite,
     * for the build log.
     */
    static final Set<String> UNKNOWN_ANDROID_ATTRS = new TreeSet<>();

    /** names of the android:attr/* in framework-res.apk (API 29) */
    static Set<String> frameworkAttrs() throws IOException, InterruptedException {
        Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", opt.get("frameworkRes")).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)").matcher(dump);
        while (m.find()) s.add(m.group(1));
        if (s.size() < 1000) throw new IllegalStateException("could not read the framework attrs of " + opt.get("frameworkRes"));
        return s;
    }

    /**
     * fixResTree: Only the top-level directories of a res tree are walked. A dir whose API
     * qualifier is above frameworkApi is deleted whole; XML in values* dirs goes through
     * fixValuesXml, XML in every other dir through fixXmlFile.
     */
    static void fixResTree(Path res, int frameworkApi, Set<String> fwAttrs, Map<String, String> macros) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher v = API_QUALIFIER.matcher(dir.getFileName().toString());
            // With frameworkApi 29, "values-v31" (31 > 29) is deleted and "values-v29" is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > frameworkApi) {
                // values-v31, color-v31, values-v34 ...: @android:color/system_*, android:lStar, ... unknown to API 29
                deleteTree(dir);
                FIXES.merge("res dirs -vNN (NN > " + frameworkApi + ") dropped", 1, Integer::sum);
                continue;
            }
            boolean values = dir.getFileName().toString().startsWith("values");
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String t = Files.readString(f), u = values ? fixValuesXml(t, fwAttrs, macros) : fixXmlFile(t, fwAttrs, macros);
                    // A file is written back only when a rewrite changed it.
                    if (!u.equals(t)) Files.writeString(f, u);
                }
            }
        }
    }

    /**
     * fixValuesXml: The steps run in order on the whole file text. Macro definitions are removed
     * before the references are expanded; the definitions are not lost, because unpack had already
     * collected them into macros.
     */
    static String fixValuesXml(String t, Set<String> fwAttrs, Map<String, String> macros) {
        // <macro name="x">v</macro> (material 1.11): "Found tag macro where item is expected"
        t = rep(t, MACRO.pattern(), "", "<macro> definitions removed");
        t = expandMacros(t, macros);
        // <dimen name="x">30%</dimen> (material): "Fraction types not allowed"
        t = rep(t, "<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>", "<dimen>N%</dimen> -> fraction item");
        // <id name="x"/> (values.xml of AGP 7+ AARs): "Found tag id where item is expected"
        t = rep(t, "<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>", "<id/> -> <item type=\"id\"/>");
        // <attr format=".." name="android:x"/> in a declare-styleable (constraintlayout 2.1.4):
        // "Attribute "android:translationX" has already been defined"
        t = rep(t, "(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2", "format dropped from <attr name=\"android:..\">");
        t = rep(t, "(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1", "format dropped from <attr name=\"android:..\">");
        // <attr name="android:lStar"/> (API 31; core 1.7+ ColorStateListItem): "No resource found that matches the
        // given name: attr 'android:lStar'". A local attr named android_lStar keeps the R.styleable field name
        // (ColorStateListItem_android_lStar) that core's bytecode reads.
        Matcher m = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean known = fwAttrs.contains(m.group(1));
            if (!known) { UNKNOWN_ANDROID_ATTRS.add(m.group(1)); FIXES.merge("styleable android:X -> local attr android_X", 1, Integer::sum); }
            // quoteReplacement keeps a '$' or '\' in the element from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(known ? m.group(0) : "<attr name=\"android_" + m.group(1) + "\" format=\"" + ANY_FORMAT + "\"/>"));
        }
        m.appendTail(sb);
        // <item name="android:X"> in a style, X newer than the framework
        return dropUnknownAndroid(sb.toString(), "\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>[^<]*</item>", fwAttrs, "style items android:X removed");
    }

    /**
     * fixXmlFile: Layouts, drawables, colors and other XML outside values: macros are expanded,
     * then android: attributes unknown to the framework are removed.
     */
    static String fixXmlFile(String t, Set<String> fwAttrs, Map<String, String> macros) {
        t = expandMacros(t, macros);
        // android:X="..." in layouts/drawables/colors, X newer than the framework:
        // "No resource identifier found for attribute 'X' in package 'android'"
        return dropUnknownAndroid(t, "\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"", fwAttrs, "xml attributes android:X removed");
    }

    /**
     * rep: The replacement is passed as written, so "$1" and "$2" refer to regex groups. With no
     * match the original string comes back and FIXES is untouched; otherwise FIXES[fix] grows by
     * the number of matches.
     */
    static String rep(String t, String regex, String replacement, String fix) {
        Matcher m = Pattern.compile(regex).matcher(t);
        int n = 0;
        StringBuilder sb = new StringBuilder();
        while (m.find()) { n++; m.appendReplacement(sb, replacement); }
        if (n == 0) return t;
        m.appendTail(sb);
        FIXES.merge(fix, n, Integer::sum);
        return sb.toString();
    }

    static String expandMacros(String t, Map<String, String> macros) {
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {        // a macro may name another macro
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String val = macros.get(m.group(1));
                if (val == null) throw new IllegalStateException("undefined macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(val));
                FIXES.merge("@macro/x references expanded", 1, Integer::sum);
            }
            m.appendTail(sb);
            t = sb.toString();
        }
        return t;
    }

    /** Removes each match of regex whose group 1 (an android: attr name) is not in framework-res.apk. */
    static String dropUnknownAndroid(String t, String regex, Set<String> fwAttrs, String fix) {
        // dropUnknownAndroid: When every match is a known attr the original string is returned
        // unchanged; otherwise each unknown match becomes empty, is counted in FIXES and is
        // recorded in UNKNOWN_ANDROID_ATTRS.
        Matcher m = Pattern.compile(regex).matcher(t);
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        while (m.find()) {
            boolean known = fwAttrs.contains(m.group(1));
            if (!known) { changed = true; UNKNOWN_ANDROID_ATTRS.add(m.group(1)); FIXES.merge(fix, 1, Integer::sum); }
            m.appendReplacement(sb, Matcher.quoteReplacement(known ? m.group(0) : ""));
        }
        if (!changed) return t;
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- app res

    static void copyAppRes(Path src, Path dst) throws IOException {
        List<String> aliases = new ArrayList<>();
        try (Stream<Path> s = Files.list(src)) {
            for (Path dir : s.filter(Files::isDirectory).collect(Collectors.toList())) {
                String dn = dir.getFileName().toString();
                if (!(dn.equals("navigation") || dn.startsWith("navigation-"))) { copyTree(dir, dst.resolve(dn), true); continue; }
                // aapt v1: "invalid resource directory name: res navigation". Ship the graph as an xml resource and
                // point a navigation-typed alias at it, so R.navigation.X keeps its (fixed) id; NavInflater reads
                // it with Resources.getXml(id), which follows the reference.
                Path out = dst.resolve("xml" + dn.substring("navigation".length()));
                Files.createDirectories(out);
                try (Stream<Path> fs = Files.list(dir)) {
                    for (Path f : fs.collect(Collectors.toList())) {
                        // For main_graph.xml, base is "main_graph": the file becomes
                        // xml/navigation__main_graph.xml and the alias is navigation main_graph ->
                        // @xml/navigation__main_graph.
                        String base = f.getFileName().toString().replaceAll("\\.xml$", "");
                        Files.copy(f, out.resolve("navigation__" + base + ".xml"), StandardCopyOption.REPLACE_EXISTING);
                        String alias = "    <item type=\"navigation\" name=\"" + base + "\">@xml/navigation__" + base + "</item>";
                        // The same graph under several qualifiers gives the same alias line, which
                        // is written only once.
                        if (!aliases.contains(alias)) aliases.add(alias);
                    }
                }
            }
        }
        // The alias file is written only when there was a navigation dir, into the values dir that
        // main has already created.
        if (!aliases.isEmpty())
            Files.writeString(dst.resolve("values/navigation-aliases.xml"),
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + String.join("\n", aliases) + "\n</resources>\n");
    }

    // ---------------------------------------------------------------- R classes from R.txt

    /** "type name" -> value ("0x7f040001" or "{ 0x.., 0x.. }") */
    static Map<String, String> readRTxt(Path f) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            // Split into at most four parts: "int attr foo 0x7f040001" gives key "attr foo" and
            // value "0x7f040001"; "int[] styleable Bar { 0x7f040001, 0x7f040002 }" keeps the whole
            // braced list as the value.
            String[] s = line.trim().split(" ", 4);
            if (s.length == 4) m.put(s[1] + " " + s[2], s[3]);
        }
        return m;
    }

    /**
     * writeRJava: Groups the symbols by type into nested classes with values from the table.
     * Symbols the table lacks are not written; they are added to notInTable as "pkg:type/name".
     * TreeMap gives the nested classes in alphabetical order.
     */
    static void writeRJava(Path rOut, String pkg, Set<String> symbols, Map<String, String> table, Set<String> notInTable) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String sym : symbols) {
            String v = table.get(sym);
            String[] tn = sym.split(" ");
            if (v == null) { notInTable.add(pkg + ":" + tn[0] + "/" + tn[1]); continue; }
            byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                    .append("    public static final int").append(v.startsWith("{") ? "[] " : " ").append(tn[1]).append(" = ").append(v).append(";\n");
        }
        StringBuilder j = new StringBuilder("/* generated by build-tools/AndroidResources.java */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            j.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
        j.append("}\n");
        // For package "androidx.core" the file is rOut/androidx/core/R.java.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, j);
    }

    /** Every R field that AAR bytecode reads must exist in that package's R class (given or generated). */
    static void checkRFieldsUsedByAars(List<Path> aars, List<Path> givenR, Map<String, Set<String>> symbolsByPkg, Map<String, String> table) throws IOException {
        Map<String, Set<String>> fields = new HashMap<>();   // package -> "type/name"
        for (Map.Entry<String, Set<String>> e : symbolsByPkg.entrySet())
            for (String sym : e.getValue())
                if (table.containsKey(sym)) fields.computeIfAbsent(e.getKey(), k -> new HashSet<>()).add(sym.replace(' ', '/'));
        for (Path r : givenR) {
            PublicXml.RFile rf = PublicXml.parse(r);
            Set<String> s = fields.computeIfAbsent(rf.pkg, k -> new HashSet<>());
            for (String[] e : rf.entries) s.add(e[0] + "/" + e[1]);
            // Given styleables are already stored as "styleable/name", both arrays and index
            // fields.
            s.addAll(rf.styleables);
        }
        Set<String> missing = new TreeSet<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry ce = z.getEntry("classes.jar");
                if (ce == null) continue;
                try (ZipInputStream jar = new ZipInputStream(z.getInputStream(ce))) {
                    for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                        if (!je.getName().endsWith(".class")) continue;
                        // readAllBytes on the ZipInputStream returns just the current class entry.
                        for (String[] ref : ClassRefs.rFieldRefs(jar.readAllBytes()))
                            if (!fields.getOrDefault(ref[0], Set.of()).contains(ref[1] + "/" + ref[2]))
                                missing.add(ref[0] + ".R." + ref[1] + "." + ref[2] + "  (read by " + aar.getFileName() + ")");
                    }
                }
            }
        }
        if (missing.isEmpty()) return;
        String msg = "R fields read by AAR classes but missing (NoSuchFieldError at run time):\n  " + String.join("\n  ", missing);
        // Missing fields fail the build unless failOnMissingR=false, which turns them into a
        // logged warning.
        if (Boolean.parseBoolean(opt.getOrDefault("failOnMissingR", "true"))) throw new IllegalStateException(msg);
        System.out.println("[android-resources] WARNING " + msg);
    }

    // ---------------------------------------------------------------- utils

    static String manifestPackage(Path manifest) throws IOException {
        // The first package="..." anywhere in the manifest text; null when there is none.
        Matcher m = PKG.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * copyTree: With overwrite false an existing target file is kept, so whatever was copied first
     * wins.
     */
    static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = dst.resolve(src.relativize(f).toString());
                if (!overwrite && Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order of the walk puts every child before its parent, so each directory is
            // already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

/**
 * res/values/public.xml + res/values/ids-given.xml from the given R.java files.
 *  - every R field (not styleable) whose resource exists in one of the res dirs gets
 *    <public type=".." name=".." id="0x7f.."/>; R field names map back to resource names through
 *    the res dirs (style Theme_IMessage -> Theme.IMessage);
 *  - every R.id field, and every @+id/ of every res dir, is declared as <item type="id"/>;
 *  - aapt v1 aborts with "First type is not attr!" unless type slot 0x7f01 is attr or empty, and a
 *    type with no public entry takes the lowest free slot (0x01 first). So each such type is pinned
 *    (by one entry) to its given slot, else the one AGP would give it (types in alphabetical order)
 *    if free and not 0x01, else one past the last used slot.
 */
class PublicXml {
    /**
     * One parsed R.java: its package, the non-styleable fields as {type, name, value as written},
     * and styleable field names as "styleable/name".
     */
    static class RFile { String pkg; List<String[]> entries = new ArrayList<>(); Set<String> styleables = new HashSet<>(); }

    static final Pattern CLASS = Pattern.compile("\\bclass\\s+(\\w+)");
    /**
     * An int field with a hex or decimal literal, e.g. "int colorPrimary = 0x7f040001;" gives
     * groups "colorPrimary" and "0x7f040001".
     */
    static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    static final Pattern ARRAY = Pattern.compile("\\bint\\s*\\[\\]\\s*(\\w+)\\s*=");

    /** entries: {type, fieldName, id as written}; comments are stripped first */
    static RFile parse(Path r) throws IOException {
        String t = Files.readString(r).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        RFile rf = new RFile();
        Matcher pm = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;").matcher(t);
        // A file with no package statement gets package "".
        rf.pkg = pm.find() ? pm.group(1) : "";
        String type = null;
        for (String line : t.split("\n")) {
            Matcher c = CLASS.matcher(line);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            if (type == null) continue;
            if (type.equals("styleable")) {
                Matcher a = ARRAY.matcher(line);
                if (a.find()) rf.styleables.add("styleable/" + a.group(1));
                Matcher f = FIELD.matcher(line);
                while (f.find()) rf.styleables.add("styleable/" + f.group(1));
                continue;
            }
            Matcher f = FIELD.matcher(line);
            while (f.find()) rf.entries.add(new String[]{type, f.group(1), f.group(2)});
        }
        return rf;
    }

    /**
     * Hex with a "0x" prefix, otherwise decimal; "0x7f040001" gives 2130968577. A long keeps ids
     * at or above 0x80000000 positive.
     */
    static long value(String s) { return s.startsWith("0x") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s); }

    /**
     * Only tags that have at least one attribute are matched, since a name is needed; the captured
     * attribute text is searched for name and type.
     */
    static final Pattern VALUE_ELEM = Pattern.compile("<(string|color|dimen|bool|integer|fraction|drawable|style|plurals|string-array|integer-array|array|attr|item|declare-styleable)(\\s[^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname\\s*=\\s*\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype\\s*=\\s*\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** type -> (R field name -> resource name) of everything defined in resDirs */
    static Map<String, Map<String, String>> defined(List<Path> resDirs) throws IOException {
        Map<String, Map<String, String>> d = new HashMap<>();
        for (Path res : resDirs) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // The type is the dir name before its first qualifier: "drawable-hdpi" gives
                // drawable, "values-night" gives values.
                String type = f.getParent().getFileName().toString().split("-")[0];
                String fn = f.getFileName().toString();
                // File resources are named after the file without extension, with ".9.png" taken
                // off whole: "btn.9.png" gives btn, "main.xml" gives main.
                if (!type.equals("values")) put(d, type, fn.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", ""));
                if (!fn.endsWith(".xml")) continue;
                String t = Files.readString(f);
                Matcher id = NEW_ID.matcher(t);
                while (id.find()) put(d, "id", id.group(1));
                if (!type.equals("values")) continue;
                // XML comments are removed first so that commented-out elements define nothing.
                Matcher m = VALUE_ELEM.matcher(t.replaceAll("(?s)<!--.*?-->", ""));
                while (m.find()) {
                    String tag = m.group(1), attrs = m.group(2);
                    Matcher nm = NAME.matcher(attrs);
                    // Styleables are skipped: their fields are never pinned, and
                    // declare-styleable's own name is not a resource of this kind.
                    if (!nm.find() || tag.equals("declare-styleable")) continue;
                    String name = nm.group(1);
                    if (tag.equals("item")) {
                        Matcher ty = TYPE.matcher(attrs);
                        if (!ty.find()) continue;                 // <item name=".."> of a style
                        tag = ty.group(1);
                    }
                    // An <attr name="android:X"> inside a styleable names the framework's attr and
                    // defines no local one.
                    if (tag.equals("attr") && name.startsWith("android:")) continue;
                    // string-array and integer-array share the array type in R.
                    if (tag.endsWith("-array")) tag = "array";
                    put(d, tag, name);
                }
            }
        }
        return d;
    }

    static void put(Map<String, Map<String, String>> d, String type, String name) {
        // putIfAbsent keeps the first definition when two res dirs define the same name.
        d.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_').replace(':', '_'), name);
    }

    /** returns "type field 0x7f......" for every given R field that was pinned */
    static List<String> write(List<Path> givenR, List<Path> resDirs, Path valuesDir) throws IOException {
        Map<String, Map<String, String>> defined = defined(resDirs);
        Map<String, String> idOf = new TreeMap<>();      // "type/resource name" -> 0x7f......
        Map<String, String> owner = new HashMap<>();     // 0x7f...... -> "type/resource name"
        Map<String, String> typeIds = new HashMap<>();   // type -> 0x7fTT, from all given fields
        Map<String, Integer> maxEntry = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        List<String> errors = new ArrayList<>(), pinned = new ArrayList<>();
        int skipped = 0;
        for (Path r : givenR) {
            for (String[] e : parse(r).entries) {
                String type = e[0], field = e[1];
                long v = value(e[2]);
                // For v = 0x7f040001: hex is "0x7f040001", the type slot tt is "0x7f04", and the
                // entry recorded in maxEntry is 1.
                String hex = String.format("0x%08x", v), tt = String.format("0x%04x", v >>> 16);
                String pt = typeIds.putIfAbsent(type, tt);
                // All given fields of one type must share a type slot; ids of a type split across
                // two slots are rejected.
                if (pt != null && !pt.equals(tt)) errors.add("type " + type + " has ids in both " + pt + " and " + tt);
                maxEntry.merge(type, (int) (v & 0xffff), Math::max);
                String name = defined.getOrDefault(type, Map.of()).get(field);
                // Every given R.id field is declared, even when no res dir creates it, so aapt can
                // give it its fixed id.
                if (type.equals("id")) { if (name == null) name = field; ids.add(name); }
                // A given field with no matching resource cannot be pinned; it is only counted.
                if (name == null) { skipped++; continue; }      // no such resource (yet): nothing to pin
                String key = type + "/" + name;
                pinned.add(type + " " + field + " " + hex);
                String prev = idOf.putIfAbsent(key, hex);
                // The same resource given two different ids by two R classes is an error.
                if (prev != null && !prev.equals(hex)) errors.add(key + " is " + prev + " in one R class and " + hex + " in " + r);
                String o = owner.putIfAbsent(hex, key);
                // Two different resources given the same id is an error.
                if (o != null && !o.equals(key)) errors.add(hex + " is both " + o + " and " + key);
            }
        }
        // At least one given field has to be an attr, so attr's slot is pinned and type slot
        // 0x7f01 cannot go to some other type.
        if (!typeIds.containsKey("attr")) errors.add("the given R classes name no attr");
        if (!errors.isEmpty()) throw new IllegalStateException("given R classes disagree:\n  " + String.join("\n  ", errors));

        Set<String> pinnedTypes = idOf.keySet().stream().map(k -> k.split("/")[0]).collect(Collectors.toSet());
        Set<String> used = new HashSet<>(typeIds.values());
        TreeSet<String> allTypes = new TreeSet<>(defined.keySet());
        allTypes.addAll(typeIds.keySet());
        List<String> agpOrder = new ArrayList<>(allTypes);
        // next starts one past the highest slot used by the given fields; with slots 0x7f04 and
        // 0x7f0b used, it is 0x7f0c.
        int next = 0x7f01;
        for (String u : used) next = Math.max(next, Integer.parseInt(u.substring(2), 16) + 1);
        // Only types that got no pinned entry above; each gets exactly one public entry, which
        // fixes its type slot.
        for (String type : new TreeSet<>(defined.keySet())) {
            if (pinnedTypes.contains(type)) continue;
            String slot = typeIds.get(type);
            // With given entries up to 0x0005 the new entry is 0x0006, so it can never take a
            // given id; a type with no given entries starts at 0x0000.
            int entry = maxEntry.containsKey(type) ? maxEntry.get(type) + 1 : 0;   // clear of the given entries
            if (slot == null) {
                // The slot AGP would give: 0x7f01 plus the type's position in the sorted list of
                // all types. The first type, at 0x7f01, is never taken this way, nor is a slot
                // already used; next is used instead, skipping any used slot.
                int agp = 0x7f01 + agpOrder.indexOf(type);
                slot = String.format("0x%04x", agp);
                if (agp == 0x7f01 || used.contains(slot)) {
                    do slot = String.format("0x%04x", next++); while (used.contains(slot));
                }
                used.add(slot);
            }
            // The alphabetically first resource name of the type carries the pin.
            String first = new TreeSet<>(defined.get(type).values()).first();
            // Slot "0x7f0c" and entry 0 give "0x7f0c0000".
            idOf.put(type + "/" + first, String.format("%s%04x", slot, entry));
        }

        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the given R.java files -->\n<resources>\n");
        // idOf is a TreeMap, so the public entries come out sorted by "type/name".
        for (Map.Entry<String, String> e : idOf.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            pub.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(e.getValue()).append("\"/>\n");
        }
        Files.writeString(valuesDir.resolve("public.xml"), pub.append("</resources>\n"));
        // every id up front: aapt v1 cannot resolve an @id/x that comes before the @+id/x creating it
        // (material_timepicker_dialog.xml does that)
        ids.addAll(defined.getOrDefault("id", Map.of()).values());
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idx.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(valuesDir.resolve("ids-given.xml"), idx.append("</resources>\n"));
        System.out.printf("[android-resources] public.xml: %d fixed ids, %d ids declared, %d given R fields have no resource%n",
                idOf.size(), ids.size(), skipped);
        return pinned;
    }
}

/** Minimal class-file reader: the R fields {package, type, name} that a class reads. */
class ClassRefs {
    /**
     * Matches an internal class name of an R nested class: "androidx/core/R$styleable" gives
     * package path "androidx/core" and type "styleable".
     */
    static final Pattern R_CLASS = Pattern.compile("(.+)/R\\$(\\w+)");

    /**
     * rFieldRefs: Reads only the constant pool: each Fieldref names a class and a NameAndType, and
     * these are resolved to {package, type, field} when the class is an R$ nested class. Any read
     * error, or an unknown tag, gives the refs found so far, which is none, since they are
     * resolved only after the whole pool.
     */
    static List<String[]> rFieldRefs(byte[] b) {
        List<String[]> out = new ArrayList<>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        try {
            // Skips the magic number and the minor and major version.
            in.skipBytes(8);
            // The pool count is one more than the number of entries; entries are numbered from 1.
            int n = in.readUnsignedShort();
            String[] utf = new String[n];
            int[] classIdx = new int[n], nameIdx = new int[n];
            List<int[]> fieldRefs = new ArrayList<>();
            for (int i = 1; i < n; i++) {
                // Only UTF8 (1), Class (7), Fieldref (9) and NameAndType (12) are kept; every
                // other tag is skipped by its fixed size.
                switch (in.readUnsignedByte()) {
                    case 1: utf[i] = in.readUTF(); break;
                    case 7: classIdx[i] = in.readUnsignedShort(); break;                      // Class
                    case 9: fieldRefs.add(new int[]{in.readUnsignedShort(), in.readUnsignedShort()}); break;   // Fieldref
                    case 12: nameIdx[i] = in.readUnsignedShort(); in.skipBytes(2); break;    // NameAndType
                    case 3: case 4: case 10: case 11: case 17: case 18: in.skipBytes(4); break;
                    // Long and Double entries take two pool slots, so the index moves one extra.
                    case 5: case 6: in.skipBytes(8); i++; break;
                    case 8: case 16: case 19: case 20: in.skipBytes(2); break;
                    case 15: in.skipBytes(3); break;
                    default: return out;
                }
            }
            // References are resolved only after the whole pool is read, because an entry may
            // point to an entry that comes later.
            for (int[] fr : fieldRefs) {
                Matcher m = R_CLASS.matcher(utf[classIdx[fr[0]]]);
                if (m.matches()) out.add(new String[]{m.group(1).replace('/', '.'), m.group(2), utf[nameIdx[fr[1]]]});
            }
        } catch (IOException | RuntimeException e) { /* not a class file we can read: no refs */ }
        return out;
    }
}
