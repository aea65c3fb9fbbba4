#!/usr/bin/env bash
# Helper run by Maven (exec-maven-plugin) for the Android parts of the build.
#
#   android-build.sh unpack AAR_DIR CLASSES_DIR
#       AAR_DIR holds *.aar files copied by dependency:copy-dependencies.
#       Each X.aar is extracted to AAR_DIR/X/, and its classes.jar and libs/*.jar are
#       extracted into CLASSES_DIR (target/classes or target/test-classes).
#
#   android-build.sh aapt MANIFEST APP_RES_DIR AAR_DIR FRAMEWORK_RES_APK GEN_DIR OUT_APK [JAVA_SRC_DIR [ASSETS_DIR]]
#       One Debian aapt run over the app's res/ plus every extracted AAR's res/, writing the
#       resource apk (with the app's assets) and R.java for the app package and for each AAR
#       package with a non-empty R.txt.
#       A generated Manifest.java is dropped when JAVA_SRC_DIR already has that file.
set -euo pipefail
shopt -s nullglob

extract() { # extract ZIP into DIR: unzip if installed (fast), else the JDK's jar tool (~0.2 s a call)
  local zip dir; zip=$(cd "$(dirname "$1")" && pwd)/$(basename "$1"); dir=$2
  mkdir -p "$dir"
  if command -v unzip >/dev/null; then unzip -qo "$zip" -d "$dir"
  else (cd "$dir" && "${JAR:-jar}" xf "$zip"); fi
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

cmd=$1; shift
case "$cmd" in
unpack)
  aar_dir=$1 classes_dir=$2
  mkdir -p "$aar_dir" "$classes_dir"
  for aar in "$aar_dir"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; extract "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && extract "$j" "$classes_dir"
    done
  done
  # a module descriptor in target/classes would turn the app into a named module for javac
  rm -rf "$classes_dir/META-INF/MANIFEST.MF" "$classes_dir/module-info.class" "$classes_dir/META-INF/versions"
  ;;
aapt)
  manifest=$1 app_res=$2 aar_dir=$3 framework=$4 gen_dir=$5 out_apk=$6 java_src=${7:-} assets=${8:-}
  command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }
  app_pkg=$(pkg_of "$manifest")
  res_args=()
  [ -d "$app_res" ] && res_args+=(-S "$app_res")
  pkgs=()
  for d in "$aar_dir"/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
      p=$(pkg_of "$d/AndroidManifest.xml")
      if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
  set -x
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" -I "$framework" \
    "${res_args[@]}" \
    -J "$gen_dir" ${extra:+--extra-packages "$extra"} ${assets:+-A "$assets"} \
    -F "$out_apk"
  { set +x; } 2>/dev/null
  # aapt writes a Manifest.java (for <permission>s) into every package; keep at most the app's,
  # and not even that one when the sources already carry it.
  app_manifest_java=${app_pkg//.//}/Manifest.java
  for f in $(cd "$gen_dir" && find . -name Manifest.java | sed 's|^\./||'); do
    if [ "$f" != "$app_manifest_java" ] || { [ -n "$java_src" ] && [ -f "$java_src/$f" ]; }; then
      rm -f "$gen_dir/$f"
    fi
  done
  ;;
*) echo "unknown command $cmd" >&2; exit 2 ;;
esac
