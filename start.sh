#!/usr/bin/env bash
# Starts the server stand-in (when port 8402 is closed), then the app under Robolectric: the launcher opens the
# main screen, whose texts are printed and whose picture is saved to target/main-screen.png.
set -euo pipefail
cd "$(dirname "$0")"
if ! (exec 3<>/dev/tcp/127.0.0.1/8402) 2>/dev/null; then
    java -Dfile.encoding=UTF-8 stubs/server/ApiServer.java 8402 > /tmp/vr-map-server.log 2>&1 &
    for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/8402) 2>/dev/null && break; sleep 0.2; done
fi
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
