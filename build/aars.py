"""Two steps over the AARs of target/aars, around aapt (build/resources.sh):
  unpack: their classes (classes.jar and libs/*.jar) into target/classes, their assets beside the
          app's, and their plain values (ids, bools, integers, dimensions, colours, untranslated strings) into a resource
          folder that aapt compiles after the app's own, so that the libraries' resources get real ids;
  r:      the R.java of each, from its R.txt, in the package its manifest names.

In R, a name that the app's own R (made by aapt) also has takes the app's value, as in a merged
build (styleable arrays included, so that an attribute the app declares, such as RecyclerView's
layoutManager, is read from layouts); the others keep the library's values, which only serve as
view tags and unknown attributes.
"""
import io, os, re, sys, zipfile

step, aars, classes, gen, res, assets = sys.argv[1:7]
app = {}
for root, _, files in os.walk(gen):
    if "R.java" in files:
        kind = None
        for line in open(os.path.join(root, "R.java")):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-f]+);", line)
            if m and kind:
                app[(kind, m.group(1))] = m.group(2)

def unpack_classes(jar_bytes):
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for entry in jar.namelist():
            # classes, and the Kotlin module files that make top-level functions visible to kotlinc
            if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(".kotlin_module"):
                target = os.path.join(classes, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(jar.read(entry))

PLAIN = re.compile(r'\s*<(bool|integer|dimen|color) name="(\w+)">([^<@?]*)</\1>|\s*<item name="(\w+)" type="id"\s*/>'
                   r'|\s*<(string) name="(\w+)" translatable="false">([^<@?%]*)</string>')

def unpack():
    values = {}
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_classes(aar.read(entry))
                if entry.startswith("assets/") and not entry.endswith("/"):
                    target = os.path.join(assets, entry[len("assets/"):])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as f:
                        f.write(aar.read(entry))
                m = re.match(r"res/(values[\w-]*)/[\w-]+\.xml$", entry)
                if m:
                    for line in aar.read(entry).decode().splitlines():
                        plain = PLAIN.match(line)
                        if plain:
                            key = (plain.group(1) or plain.group(5) or "id", plain.group(2) or plain.group(4) or plain.group(6))
                            values.setdefault(m.group(1), {}).setdefault(key, line.strip())
                if entry == "R.txt":
                    for line in aar.read(entry).decode().splitlines():
                        if line.startswith("int id "):
                            key = ("id", line.split()[2])
                            values.setdefault("values", {}).setdefault(key, f'<item name="{key[1]}" type="id" />')
    for folder, lines in values.items():
        os.makedirs(os.path.join(res, folder), exist_ok=True)
        with open(os.path.join(res, folder, "libraries.xml"), "w") as f:
            f.write("<resources>\n" + "".join(f"    {l}\n" for l in sorted(lines.values())) + "</resources>\n")

if step == "unpack":
    unpack()
    sys.exit(0)

packages = set()
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        names = aar.namelist()
        if "R.txt" not in names or "AndroidManifest.xml" not in names:
            continue
        package = re.search(r'package="([\w.]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        rtxt = aar.read("R.txt").decode().splitlines()
    if package in packages or not rtxt:
        continue
    packages.add(package)
    kinds = {}
    arrays = {}
    for line in rtxt:
        parts = line.split(None, 3)
        if len(parts) == 4 and parts[0] == "int[]":
            arrays[parts[2]] = [v.strip() for v in parts[3].strip(" {}").split(",") if v.strip()]
    for line in rtxt:
        parts = line.split()
        if len(parts) == 4 and parts[:2] == ["int", "styleable"]:
            # an attribute of a styleable: the app's attribute of that name where it declares one
            for array, values in arrays.items():
                attr = parts[2][len(array) + 1:]
                if parts[2].startswith(array + "_") and ("attr", attr) in app and int(parts[3]) < len(values):
                    values[int(parts[3])] = app[("attr", attr)]
    for line in rtxt:
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, kind, field, value = parts
        if jtype == "int":
            value = app.get((kind, field), value)
        else:
            value = "{ " + ", ".join(arrays[field]) + " }"
        kinds.setdefault(kind, []).append(f"    public static {jtype} {field} = {value.strip()};")
    body = [f"package {package};", "", "public final class R {"]
    for kind, fields in kinds.items():
        body += [f"  public static final class {kind} {{"] + fields + ["  }"]
    body.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(body) + "\n")
