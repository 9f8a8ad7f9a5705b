#!/usr/bin/env bash
# One-time machine setup, run before Maven (README, .ci/run): Debian's aapt 1, the
# framework-res.apk it links against (-I), and unzip for tools/prepare-android.sh.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null; then
  exit 0
fi
apt-get update -q
DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
