#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar (their classes into target/classes) and makes R and target/resources.ap_ with aapt.
set -e
cd target
rm -rf aar-x
mkdir -p aar-x classes generated-sources/r
res=""
pkgs=""
for aar in aar/*.aar; do
	d=aar-x/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$d"
	for jar in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d classes
	done
	# The androidx AARs stay classes-only: their attrs clash with the support library's.
	case "$d" in aar-x/androidx.*) continue ;; esac
	if [ -d "$d/res" ]; then
		res="$res -S $d/res"
		pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
	fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
	-A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
