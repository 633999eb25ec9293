#!/usr/bin/env bash
# The README's start command: builds, then runs device.Launcher (the stand-in server, then the app's launcher
# activity under Robolectric), which reads its commands from this terminal's standard input.
set -euo pipefail
cd "$(dirname "$0")/../.."
BUILD=${BUILD_DIR:-target}
mvn -q -Dbuild.dir="$PWD/$BUILD" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$BUILD/cp.txt" < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/server/hosts -cp "$BUILD/test-classes:$BUILD/classes:$(cat "$BUILD/cp.txt")" device.Launcher
