#!/usr/bin/env bash
# Prepares this machine for the tests and the service: installs and starts MariaDB, creates the
# database and user that application.yml names, and starts the COS stand-in from stubs/.
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME=${DB_NAME:-smart_campus}
DB_USER=${DB_USER:-smart}
DB_PASSWORD=${DB_PASSWORD:-smart}
COS_PORT=${COS_PORT:-9100}

if ! command -v mariadbd >/dev/null && ! [ -x /usr/sbin/mariadbd ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
FLUSH PRIVILEGES;
SQL

if ! (exec 3<>/dev/tcp/127.0.0.1/"$COS_PORT") 2>/dev/null; then
  mkdir -p target
  nohup java stubs/CosStub.java "$COS_PORT" target/cos-data > target/cos-stub.log 2>&1 &
  for _ in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/"$COS_PORT") 2>/dev/null && break; sleep 0.5; done
fi
