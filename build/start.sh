#!/usr/bin/env bash
# Starts the app in its host: the stand-in servers and the launcher activity under Robolectric.
# Usage: bash build/start.sh [username password]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.output=false \
  -Dapp.username="${1:-}" -Dapp.password="${2:-}"
