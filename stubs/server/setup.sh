#!/bin/sh
# Makes what the stand-in backend and the app's JVM need to talk over HTTPS on this machine
# (idempotent): into OUT (default target/server)
#   hosts        hosts file for the app JVM: every placeholder host the code names -> 127.0.0.1
#                (java -Djdk.net.hosts.file=OUT/hosts)
#   server.p12   PKCS12 key store with a self-signed certificate for all those names (the server's)
#   trust.p12    PKCS12 trust store holding that certificate
#                (java -Djavax.net.ssl.trustStore=OUT/trust.p12 -Djavax.net.ssl.trustStorePassword=changeit
#                      -Djavax.net.ssl.trustStoreType=PKCS12)
# Usage: stubs/server/setup.sh [OUT]
set -e
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
OUT=${1:-$ROOT/target/server}
PASS=changeit
# the loopback address the server listens on (STUB_ADDRESS, as StubServer reads it)
ADDR=${STUB_ADDRESS:-127.0.0.1}
mkdir -p "$OUT"
# The hosts the app's URLs name, and any other *.example host in the sources.
HOSTS="www.zingbus.com www.coachline.example www.busbooking.example www.bus-booking.example www.booking.example
www.bookings.example www.busline.example tracer.busline.example www.travelco.example tracer.travelco.example
links.travelco.example www.travel-app.example api.travel-app.example www.travel-api.example www.travelapp.example
tracer.travelapp.example links.travelapp.example www.travelportal.example www.travel-portal.example
www.ticketing.example www.service.example www.busapp.example api.busroutes.example tracer.busbooking.example
links.coachline.example app.coachline.example media.example images.example assets.example"
if [ -d "$ROOT/src/main/java" ]; then
  HOSTS="$HOSTS $(grep -rhoE '[A-Za-z0-9-]+(\.[A-Za-z0-9-]+)*\.example\b' "$ROOT/src/main/java" | grep -v '@' || true)"
fi
HOSTS=$(printf '%s\n' $HOSTS localhost | tr 'A-Z' 'a-z' | sort -u | tr '\n' ' ')
{ echo "# placeholder hosts of the app -> the stand-in backend"; for h in $HOSTS; do echo "$ADDR $h"; done; } > "$OUT/hosts.new"
SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)ip:$ADDR
if [ -f "$OUT/server.p12" ] && [ -f "$OUT/trust.p12" ] && cmp -s "$OUT/hosts.new" "$OUT/hosts"; then
  rm -f "$OUT/hosts.new"; echo "setup: $OUT up to date"; exit 0
fi
mv "$OUT/hosts.new" "$OUT/hosts"
rm -f "$OUT/server.p12" "$OUT/trust.p12" "$OUT/server.crt"
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=www.coachline.example, O=Local stand-in backend" \
  -ext "SAN=$SAN" -storetype PKCS12 -keystore "$OUT/server.p12" -storepass $PASS -keypass $PASS >/dev/null
keytool -exportcert -noprompt -rfc -alias stub -keystore "$OUT/server.p12" -storepass $PASS -file "$OUT/server.crt" >/dev/null
keytool -importcert -noprompt -alias stub -file "$OUT/server.crt" -storetype PKCS12 -keystore "$OUT/trust.p12" -storepass $PASS >/dev/null
echo "setup: wrote $OUT/hosts, server.p12, trust.p12 ($(echo $HOSTS | wc -w) names)"
