#!/bin/sh
# One command on a clean Debian machine (root, Java 17, Maven): installs aapt if missing, builds, runs the tests.
set -eu
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
exec mvn -B test "$@"
