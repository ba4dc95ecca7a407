#!/bin/bash
# Called by exec-maven-plugin at generate-sources, after maven-dependency-plugin copied every AAR
# (transitive, all scopes) to target/aar/; $1 = class path of jetifier (the exec plugin's dependencies).
#  1. jetifies AARs still built on the old support library (appintro 4.1.0);
#  2. unzips each AAR, and its classes.jar + libs/*.jar straight into target/classes
#     (the output dir is on javac's, kotlinc's and surefire's class path: no extension needed);
#  3. compiles app + library resources with Debian's aapt (aapt1) into target/resources.ap_;
#  4. writes R.java for the app package and extra app packages (all symbols) and for each
#     library package (the symbols of that library's R.txt), ids taken from aapt's R.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGES="com.lanberix.vpn com.rensarex.http clay.wifi.ui"
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r

old=()
for aar in $T/aar/*.aar; do
  unzip -p "$aar" classes.jar > $T/aar-x/c.jar 2>/dev/null || true
  support=$(unzip -p $T/aar-x/c.jar '*.class' 2>/dev/null | grep -ac 'android/support/' || true)
  androidx=$(unzip -p $T/aar-x/c.jar '*.class' 2>/dev/null | grep -ac 'androidx/' || true)
  [ "$support" -gt 0 ] && [ "$androidx" -eq 0 ] && old+=("$aar")
done
rm -f $T/aar-x/c.jar
[ ${#old[@]} -gt 0 ] && java -cp "$1" tools/Jetify.java "${old[@]}"

res=(); declare -A libsyms
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    # aapt2-era AAR resources that aapt1 rejects: <id name=".."/> in values (-> <item type="id">),
    # a format on a reused android: attr in a styleable, <dimen>30%</dimen>, forward @id/ in layouts
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s{<id (name="[^"]*")\s*/>}{<item type="id" $1/>}g;
      s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}g;
      s{<dimen (name="[^"]*")>([0-9.]+%)</dimen>}{<item $1 type="dimen" format="fraction">$2</item>}g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && libsyms[$p]="${libsyms[$p]:-} $d/R.txt"
done

aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T --output-text-symbols $T -F $T/resources.ap_

# R.java from R.txt lines like "int attr foo 0x7f010001" / "int[] styleable Foo { 0x7f01.., .. }"
genr() { # package, [R.txt files naming the wanted symbols; none = all]
  local p=$1; shift; local out=$T/generated-sources/r/${p//.//}
  mkdir -p "$out"
  awk -v pkg="$p" -v all=$(( $# == 0 )) '
    FILENAME == ARGV[1] { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
                          decl[k] = "    public static final " $1 " " $3 " = " v ";"; order[++n] = k; next }
    { want[$2 " " $3] = 1 }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) { k = order[i]; if (!all && !(k in want)) continue
            split(k, a, " "); if (!(a[1] in body)) types[++nt] = a[1]; body[a[1]] = body[a[1]] decl[k] "\n" }
          for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
          print "}" }' $T/R.txt "$@" > "$out/R.java"
}
for p in $APP_PACKAGES; do genr $p; done
for p in "${!libsyms[@]}"; do genr $p ${libsyms[$p]}; done
