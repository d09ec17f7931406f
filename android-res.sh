#!/bin/sh
# Android resource step of the Maven build (no Android Gradle Plugin, no Android SDK).
# exec-maven-plugin runs it in generate-sources, after maven-dependency-plugin copied the AARs to target/aar.
#  1. unpacks every AAR; its classes.jar (and libs/*.jar) go into target/classes, so kotlinc, javac
#     and surefire see them without any classpath plumbing;
#  2. rewrites the few AAPT2-only constructs that Debian's aapt (v1) rejects;
#  3. compiles app + library resources with aapt against the API 29 framework-res.apk into
#     target/aapt/resources.ap_ and the app's R.java; writes each library package's R.java (the
#     symbols of its R.txt, with the values aapt assigned); compiles all R classes into target/classes;
#  4. writes com/android/tools/test_config.properties, which points Robolectric at that apk.
set -eu
cd "$(dirname "$0")"
T=target
rm -rf $T/aapt
mkdir -p $T/aapt/gen $T/aapt/symbols $T/classes $T/test-classes/com/android/tools

# Make one res dir acceptable to aapt v1, in place.
fix_res() {
  # aapt v1 has no 'navigation' type: compile graphs as xml/X and alias @navigation/X to @xml/X
  if [ -d "$1/navigation" ]; then
    mkdir -p "$1/xml" "$1/values"
    { echo '<resources>'
      for f in "$1"/navigation/*.xml; do
        n=$(basename "$f" .xml)
        echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
        mv "$f" "$1/xml/"
      done
      echo '</resources>'; } > "$1/values/navigation-aliases.xml"
    rmdir "$1/navigation"
  fi
  # values: <id name="x"/>, format= on android: attrs in <declare-styleable>, percentages in <dimen>
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # other XML: aapt v1 rejects @id/x used above the @+id/x that declares it
  find "$1" -name '*.xml' ! -path '*/values*' ! -path '*/raw*' -exec sed -i 's#="@id/#="@+id/#g' {} +
}

cp -R src/main/res $T/aapt/res
fix_res $T/aapt/res
res="-S $T/aapt/res"
for aar in $T/aar/*.aar; do
  d=$T/aapt/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[0-9]*   # for API 30+ (material's values-v31 uses @android:color/system_*)
    fix_res "$d/res"
    res="$res -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    cat "$d/R.txt" >> $T/aapt/symbols/"$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J $T/aapt/gen --output-text-symbols $T/aapt -F $T/aapt/resources.ap_

for f in $T/aapt/symbols/*; do
  pkg=$(basename "$f")
  mkdir -p $T/aapt/gen/$(echo "$pkg" | tr . /)
  sort -u -k2,3 "$f" | awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    FNR == 1 { print "package " pkg ";\npublic final class R {" }
    ($2 " " $3) in val {
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      print "    public static final " ($1 == "int[]" ? "int[] " $3 " = new int[] " : "int " $3 " = ") val[$2 " " $3] ";"
    }
    END { if (type != "") print "  }"; print "}" }' $T/aapt/R.txt - > $T/aapt/gen/$(echo "$pkg" | tr . /)/R.java
done
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/aapt/gen -name R.java)

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.quavenor.bolum.belle_sebastien
EOF
