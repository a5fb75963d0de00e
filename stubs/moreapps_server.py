#!/usr/bin/env python3
"""Stand-in for the more-apps server at http://moreapps.example/More%20Apps/, on this machine's
port 80 (the tests' hosts file, moreapps/hosts, names it). json.php?categoryName=X answers
{"frontlink":[{"logo":...,"link_path":...}]} with X's entries of moreapps/apps.json; the other
names under the folder are its logo files. Usage: moreapps_server.py [port] (default 80)."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "moreapps")
FOLDER = "/More Apps/"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        path = unquote(url.path)
        if not path.startswith(FOLDER):
            return self.answer(404, "text/plain", b"not found")
        name = path[len(FOLDER):]
        if name == "json.php":
            category = parse_qs(url.query).get("categoryName", [""])[0]
            with open(os.path.join(DATA, "apps.json")) as f:
                entries = [{"logo": e["logo"], "link_path": e["link_path"]}
                           for e in json.load(f) if e["category"] == category]
            return self.answer(200, "application/json", json.dumps({"frontlink": entries}).encode())
        file = os.path.join(DATA, os.path.basename(name))
        if name.endswith(".png") and os.path.isfile(file):
            with open(file, "rb") as f:
                return self.answer(200, "image/png", f.read())
        self.answer(404, "text/plain", b"not found")

    def answer(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 80
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
