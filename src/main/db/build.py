# Builds the bundled word database (raw resource jp_word) from the SQL files beside this script.
# usage: python3 build.py OUT_FILE
import glob, os, sqlite3, sys

out = sys.argv[1]
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for sql in sorted(glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), '*.sql'))):
    with open(sql, encoding='utf-8') as f:
        db.executescript(f.read())
db.commit()
db.close()
