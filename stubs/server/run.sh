#!/bin/sh
# Compiles and starts the stand-in backend (see src/StubServer.java for options and test helpers).
# Usage: stubs/server/run.sh [--http-port N] [--https-port N] [--data FILE]
# Defaults: 127.0.0.1 ports 80 and 443 (needs root), data stubs/server/data.json, key store from setup.sh.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
OUT=${STUB_OUT:-$ROOT/target/server}
sh "$HERE/setup.sh" "$OUT" >&2
mkdir -p "$OUT/classes"
javac -nowarn -encoding UTF-8 -d "$OUT/classes" "$HERE"/src/*.java
exec java -cp "$OUT/classes" StubServer --data "$HERE/data.json" --keystore "$OUT/server.p12" --storepass changeit "$@"
