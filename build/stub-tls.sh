#!/usr/bin/env bash
# Makes the server stand-in's TLS key and certificate, for api.example and app-server.example, in
# <build dir>/stub-tls.p12. The tests' JVM uses that file as its key store (the stand-in serves
# HTTPS with it) and as its trust store (the app trusts the stand-in), see pom.xml.
# Usage: stub-tls.sh <build dir>
set -euo pipefail
store=$1/stub-tls.p12
[ -f "$store" ] && exit 0
mkdir -p "$1"
keytool -genkeypair -noprompt -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=api.example -ext SAN=dns:api.example,dns:app-server.example \
    -storetype PKCS12 -keystore "$store" -storepass changeit -keypass changeit
