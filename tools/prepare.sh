#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, exec-maven-plugin), from the project folder.
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
#    target/classes (Maven puts no AAR on the class path), their res/ is kept for aapt.
# 2. Runs Debian's aapt: R for the app and every library package with res, and target/resources.ap_.
# 3. Links each source file of src/main/java and stubs/java that tools/not-yet-built.txt does not
#    name into target/src-farm, the folder kotlinc and javac compile.
set -euo pipefail
T=target
# Every build compiles from scratch: classes of files that left the build must not linger.
rm -rf "$T/classes" "$T/kotlin-classes"
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  done
  # the support library's res would clash with androidx.core's; only its classes are wanted
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "${name#support-}" = "$name" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# R classes the code names for packages that have no resources of their own here.
packages+=(com.qq.e cn.jpush.client.android)
extra=$(IFS=:; echo "${packages[*]}")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

farm="$T/src-farm"
rm -rf "$farm"; mkdir -p "$farm"
excluded=$(mktemp)
grep -v '^\s*#' "${NYB_LIST:-tools/not-yet-built.txt}" | sed '/^\s*$/d' | sort -u > "$excluded"
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | sort |
    while read -r f; do
      if [ "$root" = src/main/java ] && grep -qxF "$f" "$excluded"; then continue; fi
      mkdir -p "$farm/$(dirname "$f")"
      ln -sf "$PWD/$root/$f" "$farm/$f"
    done
done
rm -f "$excluded"
