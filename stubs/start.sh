#!/bin/bash
# Starts the stand-ins this program needs on this machine, and is safe to run twice:
#  - MariaDB standing in for the Oracle database: 127.0.0.1:3306, database, user and password
#    from src/main/java/Config.java, schema from src/main/sql/, TO_DATE from stubs/to_date.sql;
#  - GreenMail standing in for the SMTP server: 127.0.0.1:25, mail readable on 127.0.0.1:8025.
set -e
cd "$(dirname "$0")/.."
STATE=${AUCTION_STUBS_DIR:-/var/tmp/auction-stubs}
mkdir -p "$STATE"
CNF="$STATE/my.cnf"
cat > "$CNF" <<CNF
[mysqld]
user=root
datadir=$STATE/data
socket=$STATE/mysql.sock
pid-file=$STATE/mysql.pid
port=3306
bind-address=127.0.0.1
lower_case_table_names=1
[client]
socket=$STATE/mysql.sock
user=root
CNF

setting() { sed -n "s/.*$1=\"\([^\"]*\)\".*/\1/p" src/main/java/Config.java; }
URL=$(setting connectionInfo)
DB=$(echo "$URL" | sed 's|.*/\([^/?]*\)?.*|\1|')
USER=$(setting dbaseLogin)
PASS=$(setting dbasePassword)

if ! mariadb-admin --defaults-file="$CNF" ping >/dev/null 2>&1; then
  if [ ! -d "$STATE/data/mysql" ]; then
    mariadb-install-db --defaults-file="$CNF" --auth-root-authentication-method=normal >"$STATE/install.log" 2>&1
  fi
  setsid nohup mariadbd --defaults-file="$CNF" >"$STATE/mariadb.log" 2>&1 < /dev/null &
  for i in $(seq 60); do
    mariadb-admin --defaults-file="$CNF" ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
if [ -z "$(mariadb --defaults-file="$CNF" -N -e "SHOW DATABASES LIKE '$DB'")" ]; then
  mariadb --defaults-file="$CNF" -e "CREATE DATABASE $DB CHARACTER SET utf8mb4 COLLATE utf8mb4_bin;
    CREATE USER IF NOT EXISTS '$USER'@'localhost' IDENTIFIED BY '$PASS';
    CREATE USER IF NOT EXISTS '$USER'@'127.0.0.1' IDENTIFIED BY '$PASS';
    GRANT ALL ON $DB.* TO '$USER'@'localhost';
    GRANT ALL ON $DB.* TO '$USER'@'127.0.0.1';"
  mariadb --defaults-file="$CNF" "$DB" < src/main/sql/schema.sql
  mariadb --defaults-file="$CNF" "$DB" < stubs/to_date.sql
fi
echo "MariaDB: $URL"

JAR="$STATE/greenmail-standalone-2.1.8.jar"
if ! (exec 3<>/dev/tcp/127.0.0.1/8025) 2>/dev/null; then
  if [ ! -f "$JAR" ]; then
    mvn -q -B dependency:copy -Dartifact=com.icegreen:greenmail-standalone:2.1.8 -DoutputDirectory="$STATE"
  fi
  setsid nohup java -Dgreenmail.smtp.hostname=127.0.0.1 -Dgreenmail.smtp.port=25 -Dgreenmail.auth.disabled \
    -Dgreenmail.api.hostname=127.0.0.1 -Dgreenmail.api.port=8025 -jar "$JAR" >"$STATE/greenmail.log" 2>&1 < /dev/null &
  for i in $(seq 60); do
    (exec 3<>/dev/tcp/127.0.0.1/8025) 2>/dev/null && break
    sleep 1
  done
fi
echo "GreenMail: smtp 127.0.0.1:25, mail at http://127.0.0.1:8025/api/user/<address>/messages/INBOX"
