#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes into
# target/classes, links all resources with Debian's aapt (v1) and writes the R sources to
# target/generated-sources/r and the resource package Robolectric reads to target/resources.ap_.
# Run by exec-maven-plugin in generate-sources, from the project root. Needs: unzip, perl, aapt,
# /usr/share/android-framework-res/framework-res.apk (apt-get install aapt android-framework-res).
set -euo pipefail

T=target
AARS=$T/aar-files            # the .aar files (dependency:copy-dependencies)
LIBS=$T/aar                  # one unpacked folder per AAR
LIBRES=$T/aar-res            # rewritten copies of the libraries' res folders
GEN=$T/generated-sources/r
APK=$T/resources.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
SELF=${BASH_SOURCE[0]}

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aar.sh: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# newer_than STAMP PATH...: true when STAMP is missing or any file under PATH is newer than it
newer_than() {
  local stamp=$1; shift
  [ -f "$stamp" ] || return 0
  [ -n "$(find "$@" -newer "$stamp" -print -quit 2>/dev/null)" ]
}

ls "$AARS"/*.aar >/dev/null 2>&1 || { echo "aar.sh: no AARs in $AARS: run it through mvn" >&2; exit 1; }
# copy-dependencies never deletes a file it copied before: remove the folder when done, so a library that
# was dropped or changed version does not linger; what the libraries were is kept as a checksum instead
trap 'rm -rf "$AARS"' EXIT

# --- 1. libraries: unpack, classes into target/classes, rewritten res copies, extra ids ----------
LIBSTAMP=$T/classes/META-INF/aar-libs.stamp   # in target/classes, so it goes when they go
sum=$( { md5sum < "$SELF"; cd "$AARS" && md5sum -- *.aar; } | md5sum)
if [ "$(cat "$LIBSTAMP" 2>/dev/null)" != "$sum" ]; then
  rm -rf "$LIBS" "$LIBRES"
  mkdir -p "$LIBS" "$LIBRES" "$T/classes/META-INF"
  for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    d=$LIBS/$name
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      mkdir -p "$LIBRES/$name"
      cp -r "$d/res" "$LIBRES/$name/res"
      # aapt v1: <id name="x"/> is not understood; format= on an android: attr clashes with the framework's
      find "$LIBRES/$name/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0777 -pi -e '
        s{<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)}{<item type="id" name="$1"/>}g;
        s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;'
    fi
  done
  rm -f "$T/classes/module-info.class"   # a library's module descriptor would make target/classes a module
  # every @+id/ a library layout declares, declared again (Material's layouts use @id/x before @+id/x)
  mkdir -p "$LIBRES/_ids/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    find "$LIBS" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r grep -ohE '@\+id/[A-Za-z0-9_.]+' |
      sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'
  } > "$LIBRES/_ids/res/values/aar_ids.xml"
  echo "$sum" > "$LIBSTAMP"
fi

# --- 2. aapt: R sources and resources.ap_ -----------------------------------------------------------
RSTAMP=$T/aar/aapt.stamp
inputs=("$LIBSTAMP" "$SELF" src/main/AndroidManifest.xml src/main/res)
[ -d src/main/assets ] && inputs+=(src/main/assets)
if ! newer_than "$RSTAMP" "${inputs[@]}" && [ -f "$APK" ] && [ -d "$GEN" ]; then
  echo "aar.sh: resources up to date"
  exit 0
fi

# library res folders, those with the most R.txt names first: a library's R.txt holds the names of what it
# depends on too, so this puts a library before the ones it overrides (aapt: the first -S wins)
resargs=()
while read -r _ name; do
  resargs+=(-S "$LIBRES/$name/res")
done < <(for d in "$LIBRES"/*/; do
           name=$(basename "$d"); [ "$name" = _ids ] && continue
           echo "$(wc -l < "$LIBS/$name/R.txt" 2>/dev/null || echo 0) $name"
         done | sort -k1,1nr -k2)
resargs+=(-S "$LIBRES/_ids/res")

# the manifest package of every library that has resource names (its code reads its own R)
declare -A pkgtxt=()
for d in "$LIBS"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgtxt[$pkg]+="${pkgtxt[$pkg]:+,}$d/R.txt"
done
apppkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
unset "pkgtxt[$apppkg]"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
# One pass for the app's R. Each library's R is then written from it, cut to the names in that library's
# R.txt: the same ids and fields as aapt's --extra-packages gives (which takes ~6 s more, for 36 packages,
# and writes ~20x the source), without the javadoc.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK"

specs=()
for pkg in "${!pkgtxt[@]}"; do specs+=("$pkg=${pkgtxt[$pkg]}"); done
perl -e '
  my ($appR, $gen, @specs) = @ARGV;
  my (@classes, %entries, $cls, $com, $arr, $name, $buf);
  open my $in, "<", $appR or die "$appR: $!";
  while (<$in>) {
    if ($com) { $com = 0 if m{\*/}; next }
    if (m{^\s*/\*} && !m{\*/}) { $com = 1; next }
    if ($arr) { $buf .= $_; if (/\};/) { push @{$entries{$cls}}, [$name, $buf]; $arr = 0 } next }
    if (/public static final class (\w+)/) { $cls = $1; push @classes, $cls; next }
    if (/public static (?:final )?int\[\] (\w+)\s*=/) {
      ($name, $buf) = ($1, $_);
      if (/\};/) { push @{$entries{$cls}}, [$name, $buf] } else { $arr = 1 }
      next;
    }
    push @{$entries{$cls}}, [$1, $_] if /public static (?:final )?int (\w+)\s*=/;
  }
  for my $spec (@specs) {
    my ($pkg, $txts) = split /=/, $spec, 2;
    my %keep;
    for my $t (split /,/, $txts) {
      open my $f, "<", $t or die "$t: $!";
      while (<$f>) { $keep{"$1 $2"} = 1 if /^int(?:\[\])? (\w+) (\w+)/ }
    }
    (my $dir = "$gen/$pkg") =~ s{\.}{/}g;
    system("mkdir", "-p", $dir) == 0 or die;
    open my $o, ">", "$dir/R.java" or die;
    print $o "/* Generated by build/aar.sh from the app R, cut to the names in R.txt. */\npackage $pkg;\n\npublic final class R {\n";
    for my $c (@classes) {
      my @e = grep { $keep{"$c $_->[0]"} } @{$entries{$c} || []};
      next unless @e;
      print $o "    public static final class $c {\n", (map { $_->[1] } @e), "    }\n";
    }
    print $o "}\n";
    close $o;   # names of R.txt that the linked set lacks (dropped by newer versions) are left out
  }
' "$GEN/${apppkg//.//}/R.java" "$GEN" "${specs[@]}"
touch "$RSTAMP"
echo "aar.sh: linked $(ls "$LIBRES" | wc -l) resource folders, R for $apppkg and ${#pkgtxt[@]} library packages"
