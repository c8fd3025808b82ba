#!/bin/sh
# Starts the program as a user starts it: the backend replacement, then the app's launcher under Robolectric
# on the phone's stand-in, which reads steps from standard input (see README). Builds first.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" phone.Main "$@"
